horizontal
- Delay -
active: false
- Duration -
lowMin: 300
lowMax: 300
- Count -
min: 0
max: 30
- Emission -
lowMin: 0
lowMax: 0
highMin: 100
highMax: 100
relative: false
- Life -
lowMin: 0
lowMax: 0
highMin: 300
highMax: 300
relative: false
- Velocity -
active: true
lowMin: 0
lowMax: 0
highMin: 300
highMax: 300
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
flares-and-glow.png
