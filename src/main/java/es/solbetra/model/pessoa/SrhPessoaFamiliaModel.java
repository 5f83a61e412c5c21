package es.solbetra.model.pessoa;

import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.planosaude.SrhPessoaPlanoSaudeVigenciaModel;
import es.solbetra.types.TpGrauParentescoType;
import es.solbetra.types.TpSimNaoType;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.Period;
import java.util.Date;
import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_PESSOAFAMILIA database table.
 */
@Entity
@Table(name = "SRH_PESSOAFAMILIA")
public class SrhPessoaFamiliaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The limits are exclusive because they are compared with "<". Someone who turns 21 on the
	 * date is 21 and is no longer a dependent, while the day before they are 20 and still are.
	 */
	private static final int IDADE_LIMITE_IRRF = 21;
	private static final int IDADE_LIMITE_IRRF_UNIVERSITARIO = 24;
	private static final int IDADE_LIMITE_SALARIO_FAMILIA = 14;

	@Id
	@GeneratedValue(generator = "inc_SrhPessoaFamiliaModel")
	@GenericGenerator(name = "inc_SrhPessoaFamiliaModel", strategy = "increment")
	private Integer idPessoaFamilia;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODPESSOAFAMILIAR")
	private SrhPessoaFisicaModel pessoaFamiliar;

	/**
	 * Stored as the enum position, so reordering or inserting constants in TpGrauParentescoType
	 * changes what stored rows mean. The same holds for every ORDINAL field in these classes.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpGrauParentescoType tpGrauParentesco;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODPESSOA")
	private SrhPessoaFisicaModel pessoa;

	@Enumerated(EnumType.ORDINAL)
	private TpSimNaoType estudanteUniversitario;

	@OneToMany(mappedBy = "dependentePlano")
	private Set<SrhPessoaPlanoSaudeVigenciaModel> pessoasPlanoSaudeVigencias;

	/**
	 * Whether the familiar can be deducted as an IRRF dependent on the date, by the degree of
	 * kinship: spouse, partner, parents, grandparents and the incapable always; children,
	 * stepchildren, siblings, grandchildren and great-grandchildren under 21, or under 24 while at
	 * university; a minor under guard under 21. Nobody is a dependent before being born.
	 */
	public boolean isDependenteIrrfEm(Date date) {
		// Without a kinship the familiar is never a dependent.
		if (tpGrauParentesco == null) {
			return false;
		}
		Date nascimento = getDataNascimento();
		// Being born after the date means not yet born. An unknown birth date skips this check,
		// and idadeEm then gives age 0, so age-limited kinships count.
		if (nascimento != null && nascimento.after(date)) {
			return false;
		}
		switch (tpGrauParentesco) {
		case CONJUGE:
		case COMPANHEIRO:
		case PAI_MAE:
		case AVOS:
		case BISAVOS:
		case PESSOA_ABSOLUTAMENTE_INCAPAZ:
			return true;
		case FILHO:
		case ENTEADO:
		case IRMAO:
		case NETO:
		case BISNETO:
			// Only SIM raises the limit to 24. Null or any other value keeps 21.
			return idadeEm(date) < (TpSimNaoType.SIM.equals(estudanteUniversitario) ? IDADE_LIMITE_IRRF_UNIVERSITARIO : IDADE_LIMITE_IRRF);
		case MENOR:
			return idadeEm(date) < IDADE_LIMITE_IRRF;
		// Kinships not listed above never count for IRRF.
		default:
			return false;
		}
	}

	public Set<SrhPessoaPlanoSaudeVigenciaModel> getPessoasPlanoSaudeVigencias() {
		return pessoasPlanoSaudeVigencias;
	}

	public Integer getIdPessoaFamilia() {
		return idPessoaFamilia;
	}

	public SrhPessoaFisicaModel getPessoaFamiliar() {
		return pessoaFamiliar;
	}

	public TpGrauParentescoType getTpGrauParentesco() {
		return tpGrauParentesco;
	}

	public SrhPessoaFisicaModel getPessoa() {
		return pessoa;
	}

	/** The familiar's birth date, from its own register. */
	public Date getDataNascimento() {
		return pessoaFamiliar == null ? null : pessoaFamiliar.getDataNascimento();
	}

	public void setIdPessoaFamilia(Integer idPessoaFamilia) {
		this.idPessoaFamilia = idPessoaFamilia;
	}

	public TpSimNaoType getEstudanteUniversitario() {
		return estudanteUniversitario;
	}

	public void setEstudanteUniversitario(TpSimNaoType estudanteUniversitario) {
		this.estudanteUniversitario = estudanteUniversitario;
	}

	/**
	 * Whether the familiar entitles to a salário-família quota on the date: a child, stepchild or
	 * minor under guard under 14, or an incapable of any age.
	 */
	public boolean isDependenteSalarioFamiliaEm(Date date) {
		if (tpGrauParentesco == null) {
			return false;
		}
		Date nascimento = getDataNascimento();
		if (nascimento != null && nascimento.after(date)) {
			return false;
		}
		switch (tpGrauParentesco) {
		case PESSOA_ABSOLUTAMENTE_INCAPAZ:
			return true;
		case FILHO:
		case ENTEADO:
		case MENOR:
			// An age of 13 counts and 14 does not. An unknown birth date gives age 0, so it
			// counts.
			return idadeEm(date) < IDADE_LIMITE_SALARIO_FAMILIA;
		default:
			return false;
		}
	}

	public boolean isConjuge() {
		// A partner counts as a spouse, the same as in the IRRF rule.
		return TpGrauParentescoType.CONJUGE.equals(tpGrauParentesco) || TpGrauParentescoType.COMPANHEIRO.equals(tpGrauParentesco);
	}

	/** Full years of age on the date; 0 when the birth date is unknown. */
	private int idadeEm(Date date) {
		Date nascimento = getDataNascimento();
		if (nascimento == null) {
			return 0;
		}
		// Both instants are turned into calendar days in the JVM's default time zone, so the time
		// of day is dropped. Period counts only full years: with a birth on the 10th and a date on
		// the 9th of the same month 21 years later, the age is 20.
		LocalDate dataNascimentoLocal = new java.sql.Date(nascimento.getTime()).toLocalDate();
		LocalDate dataLocal = new java.sql.Date(date.getTime()).toLocalDate();
		return Period.between(dataNascimentoLocal, dataLocal).getYears();
	}
}
