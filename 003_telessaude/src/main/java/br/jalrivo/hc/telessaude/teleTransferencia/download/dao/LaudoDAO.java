/*
 * Stores a finished laudo for an exam in PostgreSQL. insert opens its own connection through
 * getConnection. It resolves the especialista id from the laudo's usuario id and the id of the
 * CONCLUIDO exam status, then inserts the LAUDOS row and sets the exam to that status. The two
 * lookups must run before the writes, because a missing row in either one throws and stops the
 * method. The statement and connection are released by close in the finally block.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.download.dao;

import br.jalrivo.hc.telessaude.diagnostico.dominio.commons.Files;
import br.jalrivo.hc.telessaude.diagnostico.dominio.commons.PropertyUtils;
import br.jalrivo.hc.telessaude.diagnostico.dominio.commons.StringUtils;
import br.jalrivo.hc.telessaude.diagnostico.dominio.download.entity.Laudo;
import br.jalrivo.hc.telessaude.teletransferencia.dao.StatusExameTransferenciaDAO;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Properties;

public class LaudoDAO implements TransferenciaXmlDAO<Laudo> {

    private static final String INSERT_LAUDO_SQL = "INSERT INTO TELETRANSFERENCIA.LAUDOS (data_inclusao, data_realizacao, link_arquivo, id_exame, id_especialista) VALUES (?, ?, ?, ?, ?)";
    
    private static final String SELECT_ID_ESPECIALISTA_BY_ID_USUARIO = "SELECT id FROM TELETRANSFERENCIA.ESPECIALISTAS WHERE id_usuario = ?";

    private static final String SELECT_STATUS_SQL = "SELECT id FROM TELETRANSFERENCIA.STATUS_EXAME WHERE nome = ?";

    private static final String UPDATE_STATUS_EXAME_SQL = "UPDATE TELETRANSFERENCIA.EXAMES SET id_status_exame = ? WHERE id = ?";

    @Override
    public void insert(Laudo xml) throws Exception {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        // Both ids must be found before anything is written.
        int especialista = 0, status = 0;

        try {

            conn = getConnection();

            ps = conn.prepareStatement(SELECT_ID_ESPECIALISTA_BY_ID_USUARIO);
            // If no especialista has this usuario id, the method throws before any row is
            // inserted.
            ps.setLong(1, xml.getIdUsuario());
            rs = ps.executeQuery();
            if (rs.next()) {
                especialista = rs.getInt(1);
            } else {
                throw new SQLException("Especialista not found for usuario " + xml.getIdUsuario());
            }
            rs.close();
            ps.close();

            ps = conn.prepareStatement(SELECT_STATUS_SQL);
            // The status row is matched by name against the string form of the CONCLUIDO constant.
            ps.setString(1, StatusExameTransferenciaDAO.STATUS.CONCLUIDO.toString());
            rs = ps.executeQuery();
            if (rs.next()) {
                status = rs.getInt(1);
            } else {
                throw new SQLException("Status exame not found: " + StatusExameTransferenciaDAO.STATUS.CONCLUIDO);
            }
            rs.close();
            ps.close();

            ps = conn.prepareStatement(INSERT_LAUDO_SQL);
            // The inclusion time comes from this machine's clock when the insert runs.
            ps.setTimestamp(1, new Timestamp(new Date().getTime()));
            ps.setTimestamp(2, new Timestamp(
                    StringUtils.parse(xml.getDataRealizacao(), "dd/MM/yyyy - HH:mm:ss").getTime()));
            ps.setString(3, xml.getDiretorioLaudo());
            ps.setLong(4, xml.getIdExame());
            ps.setLong(5, especialista);
            ps.executeUpdate();
            ps.close();

            // The exam's status is changed only after its laudo row has been written.
            ps = conn.prepareStatement(UPDATE_STATUS_EXAME_SQL);
            ps.setLong(1, status);
            ps.setLong(2, xml.getIdExame());
            ps.executeUpdate();
            ps.close();

        } catch (Exception ex) {
            throw ex;
        } finally {
            // This runs on success and on failure, so the connection is released in both cases.
            close(ps, conn);
        }

    }

    /**
     * Builds the JDBC URL from the server, port and database properties and loads the driver class
     * named in the file. Each call opens a new connection.
     */
    private Connection getConnection() throws ClassNotFoundException, SQLException {

        Connection conn = null;

        Properties props = PropertyUtils.getProperties(Files.POSTGRESQL);

        String url = "jdbc:postgresql://" + props.getProperty("server") + ":" + props.getProperty("port") + "/"
                + props.getProperty("database");
        Class.forName(props.getProperty("driver"));
        conn = DriverManager.getConnection(url, props.getProperty("username"), props.getProperty("password"));

        return conn;
    }

    /**
     * Closes the statement and then the connection. Any exception, including one caused by a null
     * argument, is ignored so that it cannot replace the original error.
     */
    private void close(PreparedStatement ps, Connection conn) {
        try {
            ps.close();
        } catch (Exception e) {
        }

        try {
            conn.close();
        } catch (Exception e) {
        }
    }

}
