/*
 * Maps one row of SRH_OUTRASCONTRIBUICOES: an empregador given as a pessoa jurídica, a base value,
 * a categoria de trabalhador, the pessoa pública the row concerns, and a start and end
 * competência. Apart from the id, every field has only a getter, so rows are read as they were
 * loaded from the database.
 */
package es.solbetra.model.lancamento;

import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.pessoa.SrhPessoaJuridicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpCategoriaTrabalhadorType;
import java.io.Serializable;
import java.math.BigDecimal;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_OUTRASCONTRIBUICOES database table.
 */
@Entity
@Table(name = "SRH_OUTRASCONTRIBUICOES")
public class SrhOutrasContribuicoesModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhOutrasContribuicoesModel")
	@GenericGenerator(name = "inc_SrhOutrasContribuicoesModel", strategy = "increment")
	private Integer idOutrasContribuicoes;

	/**
	 * Lazily loaded empregador, joined through IDEMPREGADOR.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDEMPREGADOR")
	private SrhPessoaJuridicaModel empregador;

	private BigDecimal vlBase;

	/**
	 * Stored as the constant's position in TpCategoriaTrabalhadorType, so the enum's order must
	 * stay fixed for stored rows to keep their meaning.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpCategoriaTrabalhadorType categoriaTrabalhador;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	/**
	 * Start of the competência range, mapped to IDCOMPETENCIA rather than to an
	 * IDCOMPETENCIAINICIO column. No range test lives in this class, so callers compare it with
	 * competenciaFim themselves.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCOMPETENCIA")
	private SrhCompetenciaModel competencia;

	/**
	 * Lazily loaded end of the range, joined through IDCOMPETENCIAFIM.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCOMPETENCIAFIM")
	private SrhCompetenciaModel competenciaFim;

	public SrhPessoaJuridicaModel getEmpregador() {
		return empregador;
	}

	public BigDecimal getVlBase() {
		return vlBase;
	}

	public TpCategoriaTrabalhadorType getCategoriaTrabalhador() {
		return categoriaTrabalhador;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}

	public SrhCompetenciaModel getCompetenciaFim() {
		return competenciaFim;
	}

	public Integer getIdOutrasContribuicoes() {
		return idOutrasContribuicoes;
	}

	public void setIdOutrasContribuicoes(Integer idOutrasContribuicoes) {
		this.idOutrasContribuicoes = idOutrasContribuicoes;
	}
}
