package br.jalrivo.hc.telessaude.diagnostico.dominio.commons;

/**
 * Property files read by PropertyUtils, relative to the working folder.
 */
public enum Files {

    CONFIGURATION("configuration.properties"),
    POSTGRESQL("postgresql.properties");

    private String fileName;

    private Files(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }
}
