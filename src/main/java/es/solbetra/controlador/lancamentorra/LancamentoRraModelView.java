/*
 * Models an RRA launch as the calculation detail shows it. The SrhRRAModel constructor copies the
 * person's registration, the calculation competence, the process data, the value, the period and
 * the thirteenth-salary flag. It also converts each alimony beneficiary into a view row. The
 * calculated verbas, the calculation id and the counts of months and thirteenth-salary years come
 * only through setters after construction. The lawyers, the instrument data, the signature date,
 * the successor-company flag, the payment years and the payment type are not filled by either
 * constructor.
 */
package es.solbetra.controlador.lancamentorra;

import es.solbetra.controlador.lancamentorra.calculo.VerbaRraCalculada;
import es.solbetra.model.movimento.SrhRRAModel;
import es.solbetra.model.movimento.SrhRRAPensaoAlimenticiaModel;
import es.solbetra.types.TipoRRAType;
import es.solbetra.types.TpSimNaoType;
import java.util.ArrayList;
import es.solbetra.types.TipoProcessoRRAType;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class LancamentoRraModelView {
	private Integer matricula;
	private Integer nrMesCalculo;
	private Integer nrAnoCalculo;
	private Integer idRra;
	private TipoRRAType tipoRRA;
	private TipoProcessoRRAType tipoProcesso;
	private String nrProcesso;
	private String descricaoProcesso;
	private String codigoReceita;
	private List<RraAdvogadoModelView> advogados;
	/**
	 * Neither constructor fills this total, and no code here derives it from advogados.
	 */
	private BigDecimal valorTotalAdvogados;
	private String descricaoInstrumento;
	/**
	 * This uses the instrument enum from the same package.
	 */
	private TpInstrumentoRraType tipoInstrumento;
	private Date dataAssinatura;
	private TpSimNaoType remuneracaoEmpresaSucessora;
	private BigDecimal valorRra;
	private Integer nrMesInicio;
	private Integer nrAnoInicio;
	private Integer nrMesFim;
	private Integer nrAnoFim;
	private TpSimNaoType decimoTerceiro;
	private List<RraAnoPagamentoDecimoView> listaAnoPagamentoDecimo;
	private String tipoPagamento;
	private List<RraPensaoAlimenticiaModelView> listPensaoAlimenticia;
	/**
	 * This stays null until setListVerbasCalculadas is called.
	 */
	private List<VerbaRraCalculada> listVerbasCalculadas;
	private Integer idCalculoRra;
	/**
	 * Both counts are null until their setters run; the constructor does not compute them from the
	 * period.
	 */
	private Integer quantidadeMeses;
	private Integer quantidadeAnosDecimo;

	public void setListVerbasCalculadas(List<VerbaRraCalculada> listVerbasCalculadas) {
		this.listVerbasCalculadas = listVerbasCalculadas;
	}

	public Integer getMatricula() {
		return matricula;
	}

	public Integer getNrMesCalculo() {
		return nrMesCalculo;
	}

	public Integer getNrAnoCalculo() {
		return nrAnoCalculo;
	}

	public Integer getIdRra() {
		return idRra;
	}

	public TipoRRAType getTipoRRA() {
		return tipoRRA;
	}

	public TipoProcessoRRAType getTipoProcesso() {
		return tipoProcesso;
	}

	public String getNrProcesso() {
		return nrProcesso;
	}

	public String getDescricaoProcesso() {
		return descricaoProcesso;
	}

	public String getCodigoReceita() {
		return codigoReceita;
	}

	public List<RraAdvogadoModelView> getAdvogados() {
		return advogados;
	}

	public BigDecimal getValorTotalAdvogados() {
		return valorTotalAdvogados;
	}

	public String getDescricaoInstrumento() {
		return descricaoInstrumento;
	}

	public TpInstrumentoRraType getTipoInstrumento() {
		return tipoInstrumento;
	}

	public Date getDataAssinatura() {
		return dataAssinatura;
	}

	public TpSimNaoType getRemuneracaoEmpresaSucessora() {
		return remuneracaoEmpresaSucessora;
	}

	public BigDecimal getValorRra() {
		return valorRra;
	}

	public Integer getNrMesInicio() {
		return nrMesInicio;
	}

	public Integer getNrAnoInicio() {
		return nrAnoInicio;
	}

	public Integer getNrMesFim() {
		return nrMesFim;
	}

	public Integer getNrAnoFim() {
		return nrAnoFim;
	}

	public TpSimNaoType getDecimoTerceiro() {
		return decimoTerceiro;
	}

	public List<RraAnoPagamentoDecimoView> getListaAnoPagamentoDecimo() {
		return listaAnoPagamentoDecimo;
	}

	public String getTipoPagamento() {
		return tipoPagamento;
	}

	public void setTipoPagamento(String tipoPagamento) {
		this.tipoPagamento = tipoPagamento;
	}

	public List<RraPensaoAlimenticiaModelView> getListPensaoAlimenticia() {
		return listPensaoAlimenticia;
	}

	public void setIdCalculoRra(Integer idCalculoRra) {
		this.idCalculoRra = idCalculoRra;
	}

	/**
	 * Leaves every field null, including listPensaoAlimenticia, unlike the loaded constructor.
	 */
	public LancamentoRraModelView() {
	}

	/**
	 * The RRA of a calculation as the calculation detail shows it.
	 */
	public LancamentoRraModelView(SrhRRAModel rra) {
		// The RRA is dereferenced right away, so it must not be null.
		this.idRra = rra.getIdRra();
		// The registration stays null when the RRA has no public person.
		if (rra.getPessoaPublica() != null) {
			this.matricula = rra.getPessoaPublica().getMatricula();
		}
		// The month and year of calculation stay null when there is no calculation competence.
		if (rra.getCompetenciaCalculo() != null) {
			this.nrMesCalculo = rra.getCompetenciaCalculo().getNrMesCompetencia();
			this.nrAnoCalculo = rra.getCompetenciaCalculo().getNrAnoCompetencia();
		}
		this.tipoRRA = rra.getTipoRRA();
		this.tipoProcesso = rra.getTipoProcesso();
		this.nrProcesso = rra.getNrProcesso();
		this.descricaoProcesso = rra.getDescricaoProcesso();
		this.codigoReceita = rra.getCodigoReceita();
		this.valorRra = rra.getValorRra();
		this.nrMesInicio = rra.getNrMesInicio();
		this.nrAnoInicio = rra.getNrAnoInicio();
		this.nrMesFim = rra.getNrMesFim();
		this.nrAnoFim = rra.getNrAnoFim();
		this.decimoTerceiro = rra.getDecimoTerceiro();
		// This is always a new list, empty when the RRA has no alimony entries, so the list is
		// non-null after this constructor. Changes to it do not reach the model's own collection.
		this.listPensaoAlimenticia = new ArrayList<>();
		if (rra.getPensaoAlimenticia() != null) {
			for (SrhRRAPensaoAlimenticiaModel pensao : rra.getPensaoAlimenticia()) {
				// The rows keep the model's order, and each starts with tpAction IGNORE.
				this.listPensaoAlimenticia.add(new RraPensaoAlimenticiaModelView(pensao));
			}
		}
	}

	public List<VerbaRraCalculada> getListVerbasCalculadas() {
		return listVerbasCalculadas;
	}

	public Integer getIdCalculoRra() {
		return idCalculoRra;
	}

	public Integer getQuantidadeMeses() {
		return quantidadeMeses;
	}

	public Integer getQuantidadeAnosDecimo() {
		return quantidadeAnosDecimo;
	}

	public void setQuantidadeMeses(Integer quantidadeMeses) {
		this.quantidadeMeses = quantidadeMeses;
	}

	public void setQuantidadeAnosDecimo(Integer quantidadeAnosDecimo) {
		this.quantidadeAnosDecimo = quantidadeAnosDecimo;
	}
}
