package c.c.b.a.a;

/** Stand-in for the ad SDK's ad listener: d() is called when an ad has loaded. */
public interface b_2 {
    void d();
}
