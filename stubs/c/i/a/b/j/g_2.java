// Stand-in for the image loader's task order, under the short name the app calls: maps by name to
// Universal Image Loader's QueueProcessingType.
package c.i.a.b.j;

public enum g_2 {
    LIFO
}
