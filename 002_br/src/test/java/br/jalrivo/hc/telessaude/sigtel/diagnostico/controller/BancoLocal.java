package br.jalrivo.hc.telessaude.sigtel.diagnostico.controller;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

/** The local database of the tests, sigdiagnostico (hibernate.cfg.xml), on PostgreSQL at 127.0.0.1. */
final class BancoLocal {

    private static final String POSTGRES = "jdbc:postgresql://127.0.0.1:5432/";

    private BancoLocal() {
    }

    /** Creates the database when absent. */
    static void criarSeAusente() throws Exception {
        try (Connection c = DriverManager.getConnection(POSTGRES + "postgres", "postgres", "");
                Statement st = c.createStatement();
                ResultSet rs = st.executeQuery("select 1 from pg_database where datname = 'sigdiagnostico'")) {
            if (!rs.next()) {
                st.execute("create database sigdiagnostico");
            }
        }
    }

    /** Creates the database when absent and drops its schema, so that the program's migration builds it. */
    static void recriarEsquema() throws Exception {
        criarSeAusente();
        try (Connection c = DriverManager.getConnection(POSTGRES + "sigdiagnostico", "postgres", "");
                Statement st = c.createStatement()) {
            st.execute("drop schema if exists sig_telediagnostico cascade");
        }
    }
}
