package util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * File operations of the recordings and saved images: listing, naming, renaming and deleting.
 */
public class AudioFileUtils {

    public static File getFileByPath(String path) {
        return path == null ? null : new File(path);
    }

    /** The files directly in dirPath; empty when the folder does not exist. The list may be changed. */
    public static List<File> listFilesInDir(String dirPath) {
        List<File> list = new ArrayList<>();
        File[] files = dirPath == null ? null : new File(dirPath).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    list.add(file);
                }
            }
        }
        return list;
    }

    /** "a/b/song.amr" gives "song.amr". */
    public static String getFileName(File file) {
        return file.getName();
    }

    /** "a/b/song.amr" gives "song". */
    public static String getFileNameWithoutExtension(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    /** "a/b/song.amr" gives "amr"; a name without a dot gives "". */
    public static String getFileExtension(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /** The name a recording is listed under: its file name without the extension. */
    public static String getDisplayName(File file) {
        return getFileNameWithoutExtension(file.getPath());
    }

    /** Renames the file within its folder; false when the name is taken or the rename fails. */
    public static boolean rename(File file, String newName) {
        File dest = new File(file.getParentFile(), newName);
        return file.exists() && !dest.exists() && file.renameTo(dest);
    }

    public static boolean rename(String path, String newName) {
        return rename(new File(path), newName);
    }

    public static boolean delete(File file) {
        return file != null && file.delete();
    }

    public static boolean delete(String path) {
        return delete(getFileByPath(path));
    }

    /** Deletes the folder with everything in it. */
    public static boolean deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return false;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDir(child);
                } else {
                    child.delete();
                }
            }
        }
        return dir.delete();
    }
}
