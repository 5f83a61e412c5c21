/*
 * Represents one printed line of the vacation pay receipt, built by ReciboFeriasBO for each
 * advantage or discount item. The constructor copies the calculation's header data and the item's
 * verba and value; the getters only return them.
 */
package es.solbetra.business.recibo.ferias;

import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import es.solbetra.types.TpVerbaType;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;

/**
 * One verba of a vacation pay receipt, with the header data of its calculation repeated so the
 * report groups the lines by calculation.
 */
public class ReciboFeriasItemModelView {

	/**
	 * The report groups lines by this id, since the header fields are repeated on every line of
	 * the same calculation.
	 */
	private Integer idCalculo;
	private String nomeEntidade;
	private Integer matricula;
	private String nome;
	private String cargo;
	private String competencia;
	private String periodoAquisitivo;
	private Integer nrVerba;
	private String nmVerba;
	private String referencia;
	private BigDecimal vantagem;
	private BigDecimal desconto;

	public ReciboFeriasItemModelView(SrhCalculoModel calculo, SrhItemCalculoModel item, String nomeEntidade) {
		SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
		this.idCalculo = calculo.getIdCalculo();
		this.nomeEntidade = nomeEntidade;
		this.matricula = calculo.getPessoaPublica().getMatricula();
		this.nome = calculo.getPessoaPublica().getNome();
		// The cargo is blank rather than null when the person has none.
		this.cargo = calculo.getPessoaPublica().getCargo() == null ? "" : calculo.getPessoaPublica().getCargo().getNmCargo();
		// The competencia is written out in words through paraCompetencia().porExtenso().
		this.competencia = calculo.getCompetencia().paraCompetencia().porExtenso();
		SrhFeriasModel ferias = calculo.getFerias();
		// The acquisition period is set only when the vacation and both its dates exist; otherwise
		// it stays null instead of holding a partial text.
		if (ferias != null && ferias.getDtInicioPerAquisitivo() != null && ferias.getDtFinalPerAquisitivo() != null) {
			this.periodoAquisitivo = formato.format(ferias.getDtInicioPerAquisitivo()) + " a " + formato.format(ferias.getDtFinalPerAquisitivo());
		}
		this.nrVerba = item.getVerba().getNrVerba();
		this.nmVerba = item.getVerba().getNmVerba();
		// The reference text comes already resolved from the item.
		this.referencia = item.getReferenciaResolvida();
		// An advantage fills vantagem, and any other type fills desconto, so exactly one of the
		// two is non-null per line. The report can therefore total the two columns separately.
		if (TpVerbaType.VANTAGEM.equals(item.getVerba().getTpVerba())) {
			this.vantagem = item.getValor();
		} else {
			this.desconto = item.getValor();
		}
	}

	public Integer getIdCalculo() {
		return idCalculo;
	}

	public String getNomeEntidade() {
		return nomeEntidade;
	}

	public Integer getMatricula() {
		return matricula;
	}

	public String getNome() {
		return nome;
	}

	public String getCargo() {
		return cargo;
	}

	public String getCompetencia() {
		return competencia;
	}

	public String getPeriodoAquisitivo() {
		return periodoAquisitivo;
	}

	public Integer getNrVerba() {
		return nrVerba;
	}

	public String getNmVerba() {
		return nmVerba;
	}

	public String getReferencia() {
		return referencia;
	}

	public BigDecimal getVantagem() {
		return vantagem;
	}

	public BigDecimal getDesconto() {
		return desconto;
	}
}
