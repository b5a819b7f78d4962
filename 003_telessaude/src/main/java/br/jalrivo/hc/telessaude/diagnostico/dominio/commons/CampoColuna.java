/*
 * Holds shared string keys for field and column names, so code that builds or reads parameter maps
 * uses one spelling. Being abstract with a private constructor, the class can be neither
 * instantiated nor subclassed from outside.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.commons;

public abstract class CampoColuna {

    public static final String ID = "id";
    public static final String NOME = "nome";
    public static final String SEXO = "sexo";
    public static final String ESTADO = "estado";
    public static final String PAIS = "pais";
    public static final String SIGLA = "sigla";
    public static final String CEP = "cep";
    public static final String ENDERECO = "endereco";

    public static final String LOGRADOURO = "logradouro";

    public static final String ESPECIALISTA = "especialista";

    public static final String BAIRRO = "bairro";

    public static final String CIDADE = "cidade";
    public static final String CLIENTE = "cliente";
    public static final String CATEGORIA = "categoria";
    public static final String PACIENTE = "paciente";
    public static final String PONTOREMOTO = "pontoRemoto";
    public static final String STATUS = "status";
    public static final String DATAINICIO = "dataInicio";
    public static final String DATAFIM = "dataFim";
    /**
     * These values are all lowercase, unlike dataInicio and dataFim, so whatever reads them must
     * match this exact casing.
     */
    public static final String DATAINCLUSAO = "datainclusao";
    public static final String DATAREALIZACAO = "datarealizacao";
    public static final String REGISTRO = "registro";
    public static final String USUARIO = "usuario";

    public static final String PERFILUSUARIO = "perfilUsuario";
    /**
     * Paired with PERFILUSUARIO as a separate key, so one map can carry both an included and an
     * excluded profile filter.
     */
    public static final String NOTINPERFILUSUARIO = "notInPerfilUsuario";

    private CampoColuna() {

    }
}
