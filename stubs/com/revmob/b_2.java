// Stand-in for the RevMob SDK's ad listener (b_2). b(String) reports content that failed to
// load; d() reports that the full-screen ad was dismissed.
package com.revmob;

public interface b_2 {
    void a();

    void a(String message);

    void b();

    void b(String message);

    void c();

    void d();

    void e();

    void f();

    void g();

    void h();
}
