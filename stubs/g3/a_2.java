// Stand-in for libGDX AssetDescriptor (file name, type, loader parameters).
package g3;

public class a_2 {
    public final String fileName;
    public final Class type;
    public final b8.a_2 params;

    public a_2(String fileName, Class type, b8.a_2 params) {
        this.fileName = fileName.replace('\\', '/');
        this.type = type;
        this.params = params;
    }

    @Override
    public String toString() {
        return fileName + ", " + type.getName();
    }
}
