/*
 * Reads and writes Paciente records through Hibernate Criteria built on DaoBase. The paged search
 * and its count build the same filters, either an exact id or any mix of name, record number, CNS
 * and birth date, so a page and its total describe the same rows. The consultarPor checks count
 * other patients that share a value meant to be unique, leaving out the patient being edited, so a
 * result above zero means the value is already taken. removeAcentos supplies an unaccented variant
 * for the name filter, and savePaciente stores a patient in the current Hibernate session.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.PacienteDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Paciente;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.text.Normalizer;
import java.util.List;
import java.util.UUID;

import javax.transaction.Transactional;

import org.hibernate.Session;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Service;

@Service
public class PacienteDAOImpl extends DaoBase<Paciente> implements PacienteDAO {

    public PacienteDAOImpl() {
        super(Paciente.class);
    }

    @Override
    @Transactional
    public List<Paciente> consultar(int start, int maxResults, Paciente e) throws DAOException {
        // Each filter owns a fixed slot in this five-element array, so cns sits in slot 4 and
        // birth date in slot 3; slots whose field is null in the example stay null and the whole
        // array goes to DaoBase.
        Criterion criterions[] = new Criterion[5];
        if (e != null) {
            // An id in the example overrides every other field: only the id restriction is set,
            // and name, prontuario, cns and birth date are ignored.
            if (e.getId() != null) {
                criterions[0] = Restrictions.eq("id", e.getId());
            } else {
                if (e.getNome() != null) {
                    // The name is matched case-insensitively anywhere in the stored value, both as
                    // typed and without accents, so a search for "  José " (trimmed to "José")
                    // finds stored names containing either "José" or "Jose".
                    criterions[1] = Restrictions.or(
                            Restrictions.ilike("nome", e.getNome().trim(), MatchMode.ANYWHERE),
                            Restrictions.ilike("nome", removeAcentos(e.getNome().trim(), false), MatchMode.ANYWHERE)
                    );
                }
                if (e.getProntuario() != null) {
                    criterions[2] = Restrictions.eq("prontuario", e.getProntuario());
                }
                if (e.getCns() != null) {
                    criterions[4] = Restrictions.eq("cns", e.getCns());
                }
                if (e.getDataNascimento() != null) {
                    criterions[3] = Restrictions.eq("dataNascimento", e.getDataNascimento());
                }
            }
        }
        // Rows come back sorted by nome ascending; start and maxResults pass through to DaoBase
        // for paging.
        return this.consultarPorRestricoes(start, maxResults, Order.asc("nome"), criterions);

    }

    @Override
    @Transactional
    public Long consultarQuant(Paciente e) throws DAOException {
        // Builds exactly the filters that consultar builds, so the count matches the rows
        // consultar can page through; a change to one filter set has to be mirrored in the other.
        Criterion criterions[] = new Criterion[5];
        if (e != null) {
            if (e.getId() != null) {
                criterions[0] = Restrictions.eq("id", e.getId());
            } else {
                if (e.getNome() != null) {
                    criterions[1] = Restrictions.or(
                            Restrictions.ilike("nome", e.getNome().trim(), MatchMode.ANYWHERE),
                            Restrictions.ilike("nome", removeAcentos(e.getNome().trim(), false), MatchMode.ANYWHERE)
                    );
                }
                if (e.getProntuario() != null) {
                    criterions[2] = Restrictions.eq("prontuario", e.getProntuario());
                }
                if (e.getCns() != null) {
                    criterions[4] = Restrictions.eq("cns", e.getCns());
                }
                if (e.getDataNascimento() != null) {
                    criterions[3] = Restrictions.eq("dataNascimento", e.getDataNascimento());
                }
            }
        }
        return this.consultarQuantPorRestricoes(criterions).longValue();
    }

    /**
     * Counts patients with the given prontuario, excluding idPaciente when it is supplied.
     * Example: while editing patient A, who alone holds prontuario 10, the count is 0; for a new
     * patient with a null id the same query returns 1.
     */
    @Override
    @Transactional
    public Long consultarPorProntuario(UUID idPaciente, Long prontuario) throws DAOException {
        Criterion criterions[] = new Criterion[2];
        criterions[0] = Restrictions.eq("prontuario", prontuario);
        if (idPaciente != null) {
            criterions[1] = Restrictions.not(Restrictions.eq("id", idPaciente));
        }
        return this.consultarQuantPorRestricoes(criterions).longValue();
    }

    /**
     * Applies the same exclusion pattern as consultarPorProntuario to the cns property;
     * consultarPorCNS further down builds an identical query.
     */
    @Override
    @Transactional
    public Long consultarPorCns(UUID idPaciente, Long cns) throws DAOException {
        Criterion criterions[] = new Criterion[2];
        criterions[0] = Restrictions.eq("cns", cns);
        if (idPaciente != null) {
            criterions[1] = Restrictions.not(Restrictions.eq("id", idPaciente));
        }
        return this.consultarQuantPorRestricoes(criterions).longValue();
    }

    /**
     * Returns every patient whose idEstabelecimentoSigtel equals the argument, with no paging or
     * ordering supplied; the second array slot is never filled.
     */
    @Override
    @Transactional
    public List<Paciente> consultarPorEstabelecimento(Long idEstabelecimento) throws DAOException {
        Criterion criterions[] = new Criterion[2];
        criterions[0] = Restrictions.eq("idEstabelecimentoSigtel", idEstabelecimento);
        return this.consultarPorRestricoes(criterions);
    }

    /**
     * Runs the same duplicate count on cpf as an exact string comparison, so two cpf values
     * written with different punctuation count as different.
     */
    @Override
    @Transactional
    public Long consultarPorCPF(UUID idPaciente, String cpf) throws DAOException {
        Criterion criterions[] = new Criterion[2];
        criterions[0] = Restrictions.eq("cpf", cpf);
        if (idPaciente != null) {
            criterions[1] = Restrictions.not(Restrictions.eq("id", idPaciente));
        }
        return this.consultarQuantPorRestricoes(criterions).longValue();
    }

    @Override
    @Transactional
    public Long consultarPorCNS(UUID idPaciente, Long cns) throws DAOException {
        Criterion criterions[] = new Criterion[2];
        criterions[0] = Restrictions.eq("cns", cns);
        if (idPaciente != null) {
            criterions[1] = Restrictions.not(Restrictions.eq("id", idPaciente));
        }
        return this.consultarQuantPorRestricoes(criterions).longValue();
    }

    /**
     * Runs the duplicate count on codigoExterno, again leaving out the patient being edited when
     * its id is given.
     */
    @Override
    @Transactional
    public Long consultarPorCodigoExterno(UUID idPaciente, Long codigoExterno) throws DAOException {
        Criterion criterions[] = new Criterion[2];
        criterions[0] = Restrictions.eq("codigoExterno", codigoExterno);
        if (idPaciente != null) {
            criterions[1] = Restrictions.not(Restrictions.eq("id", idPaciente));
        }
        return this.consultarQuantPorRestricoes(criterions).longValue();
    }

    /**
     * Removes accents by decomposing the string and dropping its non-ASCII characters
     *
     * @param str String to be transformed
     * @param useUpperCase whether the result is converted to upper case
     * @return non-accentuated String
     */
    public static String removeAcentos(String str, boolean useUpperCase) {
        // Null and empty strings are returned exactly as given.
        if (str != null && !str.isEmpty()) {
            // NFD splits an accented letter into its base letter plus a combining mark, so "ã"
            // becomes "a" followed by a tilde mark, which the next line then deletes as non-ASCII.
            str = Normalizer.normalize(str, Normalizer.Form.NFD);
            // Non-ASCII characters with no decomposition, such as "ß", are deleted outright rather
            // than replaced by a base letter.
            str = str.replaceAll("[^\\p{ASCII}]", "");
            if (useUpperCase) {
                str = str.toUpperCase();
            }
        }

        return str;
    }

    @Override
    @Transactional
    public Paciente savePaciente(Paciente paciente) throws DAOException {
        // save attaches the patient to the session that DaoBase provides; the same instance is
        // returned, now associated with that session.
        Session session = super.getSession();
        session.save(paciente);
        return paciente;
    }
}
