// Stand-in for the JSON fetcher's callback: a(error) on failure, b(body) on success.
package c.d.a.d;

public interface a_2 {

    void a(String error);

    void b(String body);
}
