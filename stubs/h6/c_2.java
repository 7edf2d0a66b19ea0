// Stands in for Play services appset request params (the calling package and account, both optional).
package h6;

public final class c_2 {
    public final String callingPackage;
    public final String account;

    public c_2(String callingPackage, String account) {
        this.callingPackage = callingPackage;
        this.account = account;
    }
}
