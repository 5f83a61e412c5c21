package es.solbetra.controlador.lancamentorra;

import es.solbetra.types.TipoProcessoRRAType;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class LancamentoRraModelView {
	private Integer matricula;
	private Integer nrMesCalculo;
	private Integer nrAnoCalculo;
	private Object idRra;
	private Object tipoRRA;
	private TipoProcessoRRAType tipoProcesso;
	private String nrProcesso;
	private String descricaoProcesso;
	private String codigoReceita;
	private List<RraAdvogadoModelView> advogados;
	private BigDecimal valorTotalAdvogados;
	private String descricaoInstrumento;
	private TpInstrumentoRraType tipoInstrumento;
	private Date dataAssinatura;
	private Object remuneracaoEmpresaSucessora;
	private BigDecimal valorRra;
	private Integer nrMesInicio;
	private Integer nrAnoInicio;
	private Integer nrMesFim;
	private Integer nrAnoFim;
	private Object decimoTerceiro;
	private List<RraAnoPagamentoDecimoView> listaAnoPagamentoDecimo;
	private Object tipoPagamento;
	private List<RraPensaoAlimenticiaModelView> listPensaoAlimenticia;
	private List listVerbasCalculadas;
	private Object idCalculoRra;
	private Object quantidadeMeses;
	private Object quantidadeAnosDecimo;

	public void setListVerbasCalculadas(List listVerbasCalculadas) {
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

	public Object getIdRra() {
		return idRra;
	}

	public Object getTipoRRA() {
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

	public Object getRemuneracaoEmpresaSucessora() {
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

	public Object getDecimoTerceiro() {
		return decimoTerceiro;
	}

	public List<RraAnoPagamentoDecimoView> getListaAnoPagamentoDecimo() {
		return listaAnoPagamentoDecimo;
	}

	public Object getTipoPagamento() {
		return tipoPagamento;
	}

	public List<RraPensaoAlimenticiaModelView> getListPensaoAlimenticia() {
		return listPensaoAlimenticia;
	}

	public void setIdCalculoRra(Object idCalculoRra) {
		this.idCalculoRra = idCalculoRra;
	}

	public LancamentoRraModelView(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public void setQuantidadeMeses(Object quantidadeMeses) {
		this.quantidadeMeses = quantidadeMeses;
	}

	public void setQuantidadeAnosDecimo(Object quantidadeAnosDecimo) {
		this.quantidadeAnosDecimo = quantidadeAnosDecimo;
	}
}
