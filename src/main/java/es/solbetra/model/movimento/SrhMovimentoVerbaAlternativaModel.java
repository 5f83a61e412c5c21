/*
 * Maps one SRH_MOVIMENTOVERBAALTERNATIVA row: an amount posted against a SrhVerbaAlternativaModel
 * for a SrhPessoaPublicaModel within a SrhCompetenciaModel, with a calculation type, a payment
 * date and idAgrupadorLancamento. The class holds no logic. Because @Id sits on a field, Hibernate
 * reads and writes the fields directly, so the accessors serve only Java callers. The three
 * references load lazily, so following them needs an open session.
 */
package es.solbetra.model.movimento;

import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhVerbaAlternativaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpCalculoType;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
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
 * The persistent class for the SRH_MOVIMENTOVERBAALTERNATIVA database table.
 */
@Entity
@Table(name = "SRH_MOVIMENTOVERBAALTERNATIVA")
public class SrhMovimentoVerbaAlternativaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The increment generator takes the table's highest id and counts up from it in memory.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhMovimentoVerbaAlternativaModel")
	@GenericGenerator(name = "inc_SrhMovimentoVerbaAlternativaModel", strategy = "increment")
	private Integer idMovimentoVerbaAlternativa;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDVERBAALTERNATIVA")
	private SrhVerbaAlternativaModel verbaAlternativa;

	/**
	 * Kept with whatever scale and sign the caller set; nothing here rounds or checks it.
	 */
	private BigDecimal valor;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	/**
	 * Stored as the constant's position in TpCalculoType, so inserting or reordering constants
	 * there changes what existing rows mean.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpCalculoType tipoCalculo;

	private Date dataPagamento;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCOMPETENCIA")
	private SrhCompetenciaModel competencia;

	/**
	 * Has a setter but no getter here; Hibernate still writes it to the row through field access.
	 */
	private Integer idAgrupadorLancamento;

	public SrhVerbaAlternativaModel getVerbaAlternativa() {
		return verbaAlternativa;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public TpCalculoType getTipoCalculo() {
		return tipoCalculo;
	}

	public Integer getIdMovimentoVerbaAlternativa() {
		return idMovimentoVerbaAlternativa;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public void setVerbaAlternativa(SrhVerbaAlternativaModel verbaAlternativa) {
		this.verbaAlternativa = verbaAlternativa;
	}

	public void setCompetencia(SrhCompetenciaModel competencia) {
		this.competencia = competencia;
	}

	public void setIdAgrupadorLancamento(Integer idAgrupadorLancamento) {
		this.idAgrupadorLancamento = idAgrupadorLancamento;
	}

	public Date getDataPagamento() {
		return dataPagamento;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public void setIdMovimentoVerbaAlternativa(Integer idMovimentoVerbaAlternativa) {
		this.idMovimentoVerbaAlternativa = idMovimentoVerbaAlternativa;
	}

	public void setDataPagamento(Date dataPagamento) {
		this.dataPagamento = dataPagamento;
	}

	public void setTipoCalculo(TpCalculoType tipoCalculo) {
		this.tipoCalculo = tipoCalculo;
	}

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}
}
