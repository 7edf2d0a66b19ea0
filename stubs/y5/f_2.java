// Stands in for Google Mobile Ads' MediationAdRequest (type only: the banner calls here pass none).
package y5;

public interface f_2 {
}
