/*
 * FileFilter that rejects files whose bare name appears in the list given to setIgnore.
 */
package br.jalrivo.hc.telessaude.sigtel.utils;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CustomFileFilter implements FileFilter {

    List<String> ignore = new ArrayList<String>();

    @Override
    public boolean accept(File pathname) {
        // Matching is exact and case-sensitive; until setIgnore is called every file is accepted.
        return !ignore.contains(pathname.getName());
    }

    public void setIgnore(String... ignore) {
        // Each call replaces the whole list instead of adding to it.
        this.ignore = new ArrayList<>(Arrays.asList(ignore));
    }

}
