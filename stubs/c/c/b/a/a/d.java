// Stand-in for the ad SDK's ad request, built by new d.a_2().a(); it reaches no ad service.
package c.c.b.a.a;

public class d {
    public final d a = this;

    public static class a_2 {
        public d a() {
            return new d();
        }
    }
}
