/*
 * JPA entity for one row of SRH_ITEMCALCULO: a value computed for one verba inside an
 * SrhCalculoModel. It carries its own competencia, which may be null, the person and dependent it
 * concerns, the resolved reference text, and a per-function breakdown in
 * SrhItemFuncaoCalculoModel. getReferenciaResolvidaFormatada turns the stored reference into
 * display text.
 */
package es.solbetra.model.calculo;

import es.brucutu.utils.TreatNumber;
import es.model.sgpm.model.PessoaModel;
import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhVerbaModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_ITEMCALCULO database table.
 */
@Entity
@Table(name = "SRH_ITEMCALCULO")
public class SrhItemCalculoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhItemCalculoModel")
	@GenericGenerator(name = "inc_SrhItemCalculoModel", strategy = "increment")
	private Integer idItemCalculo;

	/**
	 * May be null; SrhCalculoModel.getItensSemCompetencia picks out exactly those items, and
	 * getItensPorCompetencia matches the rest by id.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCOMPETENCIA")
	private SrhCompetenciaModel competencia;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCALCULO")
	private SrhCalculoModel calculo;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDVERBA")
	private SrhVerbaModel verba;

	/**
	 * Amount of the item, kept as BigDecimal and not rounded by this class.
	 */
	private BigDecimal valor;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODPESSOA")
	private PessoaModel pessoa;

	/**
	 * getReferenciaResolvidaFormatada reads this as a number when it can; the column itself is
	 * free text.
	 */
	private String referenciaResolvida;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODPESSOADEPENDENTE")
	private PessoaModel pessoaDependente;

	/**
	 * Inverse of SrhItemFuncaoCalculoModel.itemCalculo; the link is saved from that side.
	 */
	@OneToMany(mappedBy = "itemCalculo")
	private List<SrhItemFuncaoCalculoModel> itensFuncoes;

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}

	public SrhCalculoModel getCalculo() {
		return calculo;
	}

	public SrhVerbaModel getVerba() {
		return verba;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public void setCompetencia(SrhCompetenciaModel competencia) {
		this.competencia = competencia;
	}

	public PessoaModel getPessoa() {
		return pessoa;
	}

	public void setCalculo(SrhCalculoModel calculo) {
		this.calculo = calculo;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public String getReferenciaResolvida() {
		return referenciaResolvida;
	}

	public PessoaModel getPessoaDependente() {
		return pessoaDependente;
	}

	public List<SrhItemFuncaoCalculoModel> getItensFuncoes() {
		return itensFuncoes;
	}

	public Integer getIdItemCalculo() {
		return idItemCalculo;
	}

	/** The resolved reference as a Brazilian number ("10,50"); a reference that is not a number is kept as written. */
	public String getReferenciaResolvidaFormatada() {
		// Null and blank input is returned as stored, untrimmed.
		if (referenciaResolvida == null || referenciaResolvida.trim().isEmpty()) {
			return referenciaResolvida;
		}
		try {
			// A comma becomes a dot before parsing, so "10,5" parses as 10.5. The BigDecimal is
			// passed on as a double, so long decimal strings can lose digits.
			return TreatNumber.getDoubleFormatBR(new BigDecimal(referenciaResolvida.trim().replace(",", ".")).doubleValue());
		} catch (NumberFormatException e) {
			return referenciaResolvida.trim();
		}
	}

	public void setVerba(SrhVerbaModel verba) {
		this.verba = verba;
	}

	public void setReferenciaResolvida(String referenciaResolvida) {
		this.referenciaResolvida = referenciaResolvida;
	}

	public void setPessoa(PessoaModel pessoa) {
		this.pessoa = pessoa;
	}

	public void setPessoaDependente(PessoaModel pessoaDependente) {
		this.pessoaDependente = pessoaDependente;
	}

	public void setItensFuncoes(List<SrhItemFuncaoCalculoModel> itensFuncoes) {
		this.itensFuncoes = itensFuncoes;
	}

	public void setIdItemCalculo(Integer idItemCalculo) {
		this.idItemCalculo = idItemCalculo;
	}
}
