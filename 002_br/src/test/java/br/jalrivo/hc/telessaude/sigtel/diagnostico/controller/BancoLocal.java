package br.jalrivo.hc.telessaude.sigtel.diagnostico.controller;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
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

    /** Stores n copies of a sent exam, each an hour earlier than the one before and with its own server id. */
    static void copiarExame(Long idSync, int n) throws Exception {
        try (Connection c = DriverManager.getConnection(POSTGRES + "sigdiagnostico", "postgres", "");
                PreparedStatement st = c.prepareStatement("with u as (insert into sig_telediagnostico.unidades_servicos"
                        + " (id, sincronizar, ativo, inclusao) values (?, false, true, now()) returning idsync)"
                        + " insert into sig_telediagnostico.exames (idsync, realizacao, id_estabelecimento, id_fila_exame,"
                        + " id_paciente, id_prioridade_exame, id_responsavel, id_solicitante, id_status_exame, id_tipo_exame)"
                        + " select u.idsync, e.realizacao - ? * interval '1 hour', e.id_estabelecimento, e.id_fila_exame,"
                        + " e.id_paciente, e.id_prioridade_exame, e.id_responsavel, e.id_solicitante, e.id_status_exame,"
                        + " e.id_tipo_exame from u, sig_telediagnostico.exames e where e.idsync = ?")) {
            for (int i = 1; i <= n; i++) {
                st.setLong(1, 900000 + i);
                st.setInt(2, i);
                st.setLong(3, idSync);
                st.executeUpdate();
            }
        }
    }
}
