/*
 * Maps one SRH_VALORLANCADO row: an amount posted for a SrhPessoaPublicaModel against a
 * SrhVerbaModel in a SrhCompetenciaModel, with a free-text referencia and idAgrupadorLancamento.
 * Its shape follows SrhMovimentoVerbaAlternativaModel, but it points at SrhVerbaModel and adds
 * referencia. All three references load lazily, so following them needs an open session.
 */
package es.solbetra.model.movimento;

import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import java.io.Serializable;
import java.math.BigDecimal;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_VALORLANCADO database table.
 */
@Entity
@Table(name = "SRH_VALORLANCADO")
public class SrhValorLancadoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The increment generator derives each new id from the highest one already in the table.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhValorLancadoModel")
	@GenericGenerator(name = "inc_SrhValorLancadoModel", strategy = "increment")
	private Integer idValorLancado;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	/**
	 * Kept at the caller's scale and sign; no rounding happens here.
	 */
	private BigDecimal valor;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDVERBA")
	private SrhVerbaModel verba;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCOMPETENCIA")
	private SrhCompetenciaModel competencia;

	/**
	 * A plain integer column, not a relation, so nothing checks that the value refers to anything.
	 */
	private Integer idAgrupadorLancamento;

	/**
	 * Free text stored as given; it may be null.
	 */
	private String referencia;

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public void setVerba(SrhVerbaModel verba) {
		this.verba = verba;
	}

	public void setCompetencia(SrhCompetenciaModel competencia) {
		this.competencia = competencia;
	}

	public void setIdAgrupadorLancamento(Integer idAgrupadorLancamento) {
		this.idAgrupadorLancamento = idAgrupadorLancamento;
	}

	public void setReferencia(String referencia) {
		this.referencia = referencia;
	}

	public Integer getIdValorLancado() {
		return idValorLancado;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public SrhVerbaModel getVerba() {
		return verba;
	}

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}

	public void setIdValorLancado(Integer idValorLancado) {
		this.idValorLancado = idValorLancado;
	}

	public String getReferencia() {
		return referencia;
	}

	public Integer getIdAgrupadorLancamento() {
		return idAgrupadorLancamento;
	}
}
