package br.jalrivo.hc.telessaude.sigtel.diagnostico.controller;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.EstabelecimentoDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.EstabelecimentoDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Estabelecimento;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;
import br.jalrivo.hc.telessaude.sigtel.utils.ConversorUtil;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PesquisaEstabelecimento {

    private EstabelecimentoDAO estabelecimentoDAO;

    public EstabelecimentoDAO getEstabelecimentoDAO() {
        // Created on first use unless one was injected through setEstabelecimentoDAO.
        if (estabelecimentoDAO == null) {

            estabelecimentoDAO = new EstabelecimentoDAOImpl();
        }
        return estabelecimentoDAO;
    }

    public void setEstabelecimentoDAO(EstabelecimentoDAO estabelecimentoDAO) {
        this.estabelecimentoDAO = estabelecimentoDAO;
    }

    public String selecionarEstabelecimento(String codigo) throws DAOException {

        Gson objGSON = new Gson();
        EstabelecimentoExibicao estabelecimentoEx = new EstabelecimentoExibicao();
        // codigo must hold a decimal long, or Long.valueOf throws NumberFormatException before any
        // query. Gson leaves out null fields, so the JSON carries only codigo and nome.
        estabelecimentoEx.setCodigo(Long.valueOf(codigo));
        estabelecimentoEx.setNome(getEstabelecimentoDAO().consultarPorId(Long.valueOf(codigo)).getDescricao());

        return objGSON.toJson(estabelecimentoEx);
    }

    /**
     * Método responsázel por consultar Estabelecimentos a partir de qualquer um
     * dos campos tratados no objeto completo ou não
     *
     * @param firstResult Parâmetro necessário para definir a partir de qual
     * página será buscado resultado
     * @param maxResult Parâmetro necessário para definir o número de resultados
     * que serão buscados
     * @param jsonRegistro string que contem todos os campos de seu formulário
     * montado em um objeto JSON
     * @return String contendo toda a lista de estabelecimentos trazidos na
     * consulta
     * @throws DAOException
     */
    public String consultarEstabelecimento(int firstResult, int maxResult, String jsonRegistro) throws DAOException {

        Gson objGSON = new Gson();
        // Starts empty so a null result from the DAO is sent as [] rather than null.
        Collection<EstabelecimentoExibicao> lista = new ArrayList<>();
        Estabelecimento estabelecimento = converterJsonEstabelecimento(jsonRegistro);
        List<Estabelecimento> estabs = getEstabelecimentoDAO().consultar(firstResult, maxResult, estabelecimento);

        if (estabs != null) {
            lista = montarEstabelecimentoExibicao(estabs);
        }
        return objGSON.toJson(lista);
    }

    /**
     * Método responsável por consultar o quantitativo de registros baseado em
     * uma consulta utilizada nos formulários de pesquisa
     *
     * @param json Array contendo os parametros utilizados na consulta
     * @return Quantidade de registros trazidos na consulta
     * @throws DAOException
     */
    public String consultarQuantidadeEstabelecimento(String json) throws DAOException {

        Estabelecimento estab;
        if (json == null) {
            estab = new Estabelecimento();

        } else {
            estab = converterJsonEstabelecimento(json);
        }

        return getEstabelecimentoDAO().consultarQuant(estab).toString();
    }

    /**
     * Gson serializes these fields by name, so renaming one changes the JSON keys the page
     * receives.
     */
    class EstabelecimentoExibicao {

        private Long codigo;
        private String nome;
        private String cnpj;
        private String cns;
        private String sigla;

        public EstabelecimentoExibicao() {

        }

        public Long getCodigo() {
            return codigo;
        }

        public void setCodigo(Long codigo) {
            this.codigo = codigo;
        }

        public String getNome() {
            return nome;
        }

        public void setNome(String nome) {
            this.nome = nome;
        }

        public String getCnpj() {
            return cnpj;
        }

        public void setCnpj(String cnpj) {
            this.cnpj = cnpj;
        }

        public String getCns() {
            return cns;
        }

        public void setCns(String cns) {
            this.cns = cns;
        }

        public String getSigla() {
            return sigla;
        }

        public void setSigla(String sigla) {
            this.sigla = sigla;
        }
    }

    /**
     * Método de montagem dos objetos usados para exibição no formulário
     *
     * @param estabs Lista contendo os estabelecimentos do banco
     * @return Lista contendo apenas os objetos que serão apresentados na tela
     */
    private Collection<EstabelecimentoExibicao> montarEstabelecimentoExibicao(List<Estabelecimento> estabs) {

        Collection<EstabelecimentoExibicao> list = new ArrayList<>();

        for (Estabelecimento estabelecimento : estabs) {

            EstabelecimentoExibicao exib = new EstabelecimentoExibicao();

            exib.setCnpj(estabelecimento.getCnpj());
            exib.setCns(estabelecimento.getCns());
            exib.setCodigo(estabelecimento.getId());
            exib.setNome(estabelecimento.getDescricao());
            exib.setSigla(estabelecimento.getSigla());

            list.add(exib);
        }

        return list;
    }

    /**
     * Método que recebe as informações do java script e monta o objeto
     * estabelecimento no java
     *
     * @param campos Array contendo os campos do formulário
     * @return Entidade estabelecimento montada de acordo com as informações
     * vindas do formulário
     */
    private Estabelecimento converterJsonEstabelecimento(String campos) {

        Estabelecimento estabelecimento = new Estabelecimento();
        // The input is form-encoded text rather than JSON: pairs are split on '&', then on '='. A
        // pair with nothing after '=' gives one part and is skipped. Anything after a second '='
        // is dropped, so "nome=a=b" keeps only "a". Each value is decoded after the split, so an
        // encoded '&' or '=' stays in its value.
        String[] vetor = campos.split("&");
        for (String str : vetor) {
            String[] atributo = str.split("=");
            if (atributo.length > 1) {
                // Spaces are stripped before '+' becomes a space, so only '+' yields spaces in the
                // result: "\"A+B\"" becomes "A B".
                String valor = atributo[1].trim().replace(" ", "").replace("\"", "");
                valor = valor.replace("+", " ").trim();
                valor = ConversorUtil.decodificar(valor);


                // Quotes are removed from the key too, so "\"cnpjPesquisaEstabelecimento\"" still
                // matches; unknown keys are ignored.
                String swit = atributo[0].replace("\"", "").trim();

                switch (swit) {
                    case "siglaPesquisaEstabelecimento":
                        // An empty value is stored as null, not as an empty string, leaving the
                        // field unset.
                        estabelecimento.setSigla(!valor.isEmpty() ? valor : null);
                        break;
                    case "nomePesquisaEstabelecimento":
                        estabelecimento.setDescricao(!valor.isEmpty() ? valor : null);
                        break;
                    case "cnpjPesquisaEstabelecimento":
                        estabelecimento.setCnpj(!valor.isEmpty() ? valor : null);
                        break;
                    case "cnsPesquisaEstabelecimento":
                        estabelecimento.setCns(!valor.isEmpty() ? valor : null);
                        break;
                }
            }
        }
        return estabelecimento;
    }

}
