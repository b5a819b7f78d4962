package br.jalrivo.hc.telessaude.teleTransferencia.download.dao;

import br.jalrivo.hc.telessaude.diagnostico.dominio.commons.Files;
import br.jalrivo.hc.telessaude.diagnostico.dominio.commons.PropertyUtils;
import br.jalrivo.hc.telessaude.diagnostico.dominio.commons.StringUtils;
import br.jalrivo.hc.telessaude.diagnostico.dominio.download.entity.Exame;
import br.jalrivo.hc.telessaude.teletransferencia.dao.StatusExameTransferenciaDAO;

import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Properties;

/**
 * Stores a received exam, reusing or creating its patient, and skips any exam whose file hash is
 * already stored.
 */
public class ExameDAO implements TransferenciaXmlDAO<Exame>{

    private static final String INSERT_PACIENTE_SQL = "INSERT INTO TELETRANSFERENCIA.PACIENTES (nome, data_nascimento, sexo, nome_mae, prontuario, municipio) VALUES (?, ?, ?, ?, ?, ?) RETURNING id";

    private static final String INSERT_EXAME_SQL = "INSERT INTO TELETRANSFERENCIA.EXAMES (data_inclusao, data_realizacao, link_arquivo, id_paciente, id_tipo_exame, id_ponto_remoto, id_usuario, id_status_exame, hash_arquivo,observacao) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?) RETURNING id";
    
    private static final String SELECT_TIPOEXAME_SQL = "SELECT id FROM TELETRANSFERENCIA.TIPOS_EXAME WHERE nome = ?";

    private static final String SELECT_STATUS_SQL = "SELECT id FROM TELETRANSFERENCIA.STATUS_EXAME WHERE nome = ?";
    
    private static final String SELECT_PACIENTE_BY_DADOS_SQL = "SELECT id FROM TELETRANSFERENCIA.PACIENTES WHERE nome = ? AND data_nascimento = ? AND sexo = ? AND nome_mae = ?";
    
    private static final String SELECT_EXAME_BY_HASH_ARQUIVO_SQL = "SELECT id FROM TELETRANSFERENCIA.EXAMES WHERE hash_arquivo = ?";
    
    
    @Override
    public void insert(Exame xml) throws Exception {

        Connection conn = null; 
        PreparedStatement ps = null;
        ResultSet rs = null;
        // Zero stands for "not found"; each lookup below leaves its id at zero when no row
        // matches.
        int paciente = 0, tipoExame = 0, status = 0, exame = 0;
        try{
            conn = getConnection();
            
            ps = conn.prepareStatement(SELECT_PACIENTE_BY_DADOS_SQL);
            // Names are uppercased here and in the patient insert alike, so a later lookup for the
            // same patient matches what was stored.
            ps.setString(1, xml.getNomePaciente().toUpperCase());
            // The birth date arrives as text in day/month/year form.
            ps.setDate(2, new Date(StringUtils.parse(xml.getDataNascimento(), "dd/MM/yyyy").getTime()));
            ps.setString(3, String.valueOf(xml.getSexo()).toUpperCase());
            ps.setString(4, xml.getNomeMaePaciente().toUpperCase());
            rs = ps.executeQuery();
            if (rs.next()) {
                paciente = rs.getInt(1);
            }
            rs.close();
            ps.close();
            
            // A patient is identified by name, birth date, sex and mother's name; prontuario and
            // municipio take no part in the match.
            if(paciente == 0){
                ps = conn.prepareStatement(INSERT_PACIENTE_SQL);
                ps.setString(1, xml.getNomePaciente().toUpperCase());
                ps.setDate(2, new Date(StringUtils.parse(xml.getDataNascimento(), "dd/MM/yyyy").getTime()));
                ps.setString(3, String.valueOf(xml.getSexo()).toUpperCase());
                ps.setString(4, xml.getNomeMaePaciente().toUpperCase());
                ps.setString(5, xml.getProntuarioPaciente());
                ps.setString(6, xml.getMunicipioPaciente().toUpperCase());
                // RETURNING id makes the insert yield a result set, hence executeQuery rather than
                // executeUpdate.
                rs = ps.executeQuery();
                if (rs.next()) {
                    paciente = rs.getInt(1);
                }
                rs.close();
                ps.close();
            }
            
            ps = conn.prepareStatement(SELECT_TIPOEXAME_SQL);
            ps.setString(1, xml.getTipoExame().toUpperCase());
            rs = ps.executeQuery();
            if (rs.next()) {
                tipoExame = rs.getInt(1);
            }
            rs.close();
            ps.close();
            
            ps = conn.prepareStatement(SELECT_STATUS_SQL);
            // The status row is found by the enum constant's text, so that text must equal a nome
            // in STATUS_EXAME.
            ps.setString(1, StatusExameTransferenciaDAO.STATUS.EM_PROCESSAMENTO.toString());
            rs = ps.executeQuery();
            if (rs.next()) {
                status = rs.getInt(1);
            }
            rs.close();
            ps.close();
            
            // If the patient, exam type or status is missing, no exam row is written and no
            // exception is raised.
            if(paciente != 0 && tipoExame != 0 && status != 0) {
            	ps = conn.prepareStatement(SELECT_EXAME_BY_HASH_ARQUIVO_SQL);
                ps.setString(1, xml.getHashArquivo());
                rs = ps.executeQuery();
                if (rs.next()) {
                    exame = rs.getInt(1);
                }
                rs.close();
                ps.close();
                         
                // An existing exam with the same file hash is left untouched, and the entity's ids
                // are not set.
                if(exame == 0) {
	                ps = conn.prepareStatement(INSERT_EXAME_SQL);
		            ps.setTimestamp(1, new Timestamp(new java.util.Date().getTime()));
		            // The performed time must match the "dd/MM/yyyy - HH:mm:ss" pattern, including
		            // the spaced hyphen.
		            ps.setTimestamp(2, new Timestamp(StringUtils.parse(xml.getDataRealzacao(), "dd/MM/yyyy - HH:mm:ss").getTime()));
		            ps.setString(3, xml.getDiretorioZip());
		            ps.setLong(4, paciente);
		            ps.setLong(5, tipoExame);
		            ps.setLong(6, xml.getIdPontoRemoto());
		            ps.setLong(7, xml.getIdUsuario());
		            ps.setLong(8, status);
		            ps.setString(9, xml.getHashArquivo());
		            ps.setString(10, xml.getObservacoes());
		            rs = ps.executeQuery();
		            if (rs.next()) {
		                // The generated ids are written back onto the entity so callers can use
		                // them.
		                xml.setIdExame(rs.getInt(1));
		                xml.setIdPaciente(paciente);
		            }
		            rs.close();
		            ps.close();
                }
            }

        }catch(Exception ex){
            throw ex;
        }finally{
            // Statements closed earlier are closed again here; close ignores any error, including
            // one from a null statement.
            close(ps, conn);
        }
    }

    /**
     * Returns null when the PostgreSQL properties are absent.
     */
    private Connection getConnection() throws ClassNotFoundException, SQLException {

        Connection conn = null;

        Properties props = PropertyUtils.getProperties(Files.POSTGRESQL);
        if(props == null) return conn;

        String url = "jdbc:postgresql://" + props.getProperty("server") + ":" + props.getProperty("port") + "/" + props.getProperty("database");
        Class.forName(props.getProperty("driver"));
        conn = DriverManager.getConnection(url, props.getProperty("username"), props.getProperty("password"));

        return conn;
    }

    /**
     * Errors while closing are swallowed so they cannot replace an exception thrown by insert.
     */
    private void close(PreparedStatement ps, Connection conn){
        try{
            ps.close();
        }catch(Exception e){}

        try{
            conn.close();
        }catch(Exception e){}
    }
}
