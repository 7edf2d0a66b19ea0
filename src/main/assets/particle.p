particle
- Delay -
active: false
- Duration -
lowMin: 200
lowMax: 200
- Count -
min: 0
max: 20
- Emission -
lowMin: 0
lowMax: 0
highMin: 100
highMax: 100
relative: false
- Life -
lowMin: 0
lowMax: 0
highMin: 400
highMax: 400
relative: false
- Velocity -
active: true
lowMin: 0
lowMax: 0
highMin: 80
highMax: 80
relative: false
- Angle -
active: true
lowMin: 0
lowMax: 0
highMin: 0
highMax: 360
relative: false
- Transparency -
lowMin: 0
lowMax: 0
highMin: 1
highMax: 1
relative: false
scalingCount: 2
scaling0: 1
scaling1: 0
timelineCount: 2
timeline0: 0
timeline1: 1
- Options -
continuous: false
additive: true
premultipliedAlpha: false
- Image Path -
star.png
