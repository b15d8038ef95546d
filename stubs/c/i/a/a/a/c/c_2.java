// Stand-in for the image loader's MD5 disk-cache file names: Universal Image Loader's generator.
package c.i.a.a.a.c;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

public class c_2 extends Md5FileNameGenerator {
}
