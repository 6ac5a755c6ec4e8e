// Stand-in for the ad SDK's ad listener: d() is called when an ad has loaded.
package c.c.b.a.a;

public interface b_2 {
    void d();
}
