package paquetes;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Chooser filter that shows folders and the files ending in the given extension.
 */
public class ExampleFileFilter extends FileFilter {

    private String extension;
    private String descripcion;

    public ExampleFileFilter(String extension, String descripcion) {
        this.extension = extension;
        this.descripcion = descripcion;
    }

    public boolean accept(File f) {
        return f.isDirectory() || f.getName().endsWith(extension);
    }

    public String getDescription() {
        return descripcion;
    }
}
