/*
 * Maps one row of SRH_COMPROVANTERENDIMENTO to an object with lazy links to a SrhRemessaDirfModel,
 * a SrhPessoaFisicaModel and an EntidadeModel. It also holds an integer exercicio, three text
 * columns and a long run of numeric columns, split between boxed Double and primitive double. Its
 * SrhComprovanteRendimentoLancamentoRraModel children are read through listaLancamentoRra but
 * linked from their own side. Every method only stores or returns a field, so no total, rounding
 * or consistency between the columns is computed or checked here.
 */
package es.solbetra.model;

import es.model.sgpm.model.EntidadeModel;
import es.solbetra.model.exportacao.dirf.SrhRemessaDirfModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import java.io.Serializable;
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
 * The persistent class for the SRH_COMPROVANTERENDIMENTO database table.
 */
@Entity
@Table(name = "SRH_COMPROVANTERENDIMENTO")
public class SrhComprovanteRendimentoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Hibernate's increment strategy fills this on persist, reading the table's highest id once
	 * and counting up from it in memory.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhComprovanteRendimentoModel")
	@GenericGenerator(name = "inc_SrhComprovanteRendimentoModel", strategy = "increment")
	private Integer idComprovanteRendimento;

	/**
	 * This is the inverse side: the link lives in each child's comprovanteRendimento field. Adding
	 * to or removing from this list writes nothing to the database, so call
	 * setComprovanteRendimento on the child instead. The collection is lazy by default and loads
	 * on first access inside the session.
	 */
	@OneToMany(mappedBy = "comprovanteRendimento")
	private List<SrhComprovanteRendimentoLancamentoRraModel> listaLancamentoRra;

	/**
	 * Lazy like the other to-one links here. The getter can return an uninitialised proxy, and
	 * reading its fields after the session closes fails.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDREMESSADIRFMODEL")
	private SrhRemessaDirfModel remessaDirfModel;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODPESSOAFISICA")
	private SrhPessoaFisicaModel pessoaFisica;

	/**
	 * Boxed, so an unset exercicio is saved as NULL and reads back as null.
	 */
	private Integer exercicio;

	private String dsIsentoOutros;

	private String dsInformacoes;

	/**
	 * Boxed Double columns keep NULL apart from zero. If a row's vlRendimentos is empty it reads
	 * as null, and an expression such as getVlRendimentos() + getVlImposto() then throws
	 * NullPointerException on unboxing.
	 */
	private Double vlRendimentos;

	private Double vlPrevidencia;

	private Double vlPrevPrivada;

	private Double vlPAlimenticia;

	private Double vlImposto;

	private Double vlIsento;

	private Double vlDiaria;

	private Double vlAcidente;

	/**
	 * A primitive double cannot be null. A new object stores 0.0 for vlLucroPJ if it is never set,
	 * and a NULL in the column cannot be loaded into it.
	 */
	private double vlLucroPJ;

	private double vlMicroempresa;

	private Double vlIndenizacao;

	/**
	 * This reads 0.0 when unset even though its companion dsIsentoOutros stays null, so a zero
	 * here does not show that the pair was filled in.
	 */
	private double vlIsentoOutros;

	private Double vlDecimo;

	private Double vlDecimoImposto;

	private Double vlIsentoDecimo;

	private Double vlJuroAtrasoPagamento;

	/**
	 * Free text; nothing here checks it against a list of allowed values.
	 */
	private String naturezaRendimento;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	/**
	 * All seven Rra fields are primitive double, nrMesesRra included. Each one defaults to 0.0, so
	 * a stored 0 cannot be told apart from a value that was never set.
	 */
	private double nrMesesRra;

	private double vlRraRendimentos;

	private double vlRraAcaoJudicial;

	private double vlRraPrevidencia;

	private double vlRraPAlimenticia;

	private double vlRraImposto;

	private double vlRraIsentos;

	public List<SrhComprovanteRendimentoLancamentoRraModel> getListaLancamentoRra() {
		return listaLancamentoRra;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public void setExercicio(Integer exercicio) {
		this.exercicio = exercicio;
	}

	public void setDsIsentoOutros(String dsIsentoOutros) {
		this.dsIsentoOutros = dsIsentoOutros;
	}

	/**
	 * The parameter is a primitive, so a caller passing a null Double gets a NullPointerException
	 * from unboxing before the field changes.
	 */
	public void setVlIsentoOutros(double vlIsentoOutros) {
		this.vlIsentoOutros = vlIsentoOutros;
	}

	/**
	 * Unlike setVlIsentoOutros, the parameter is boxed: null is accepted and clears the stored
	 * value to NULL.
	 */
	public void setVlPrevPrivada(Double vlPrevPrivada) {
		this.vlPrevPrivada = vlPrevPrivada;
	}

	public void setVlLucroPJ(double vlLucroPJ) {
		this.vlLucroPJ = vlLucroPJ;
	}

	public void setVlMicroempresa(double vlMicroempresa) {
		this.vlMicroempresa = vlMicroempresa;
	}

	public void setVlDecimo(Double vlDecimo) {
		this.vlDecimo = vlDecimo;
	}

	public void setNrMesesRra(double nrMesesRra) {
		this.nrMesesRra = nrMesesRra;
	}

	public void setVlRraRendimentos(double vlRraRendimentos) {
		this.vlRraRendimentos = vlRraRendimentos;
	}

	public void setVlRraAcaoJudicial(double vlRraAcaoJudicial) {
		this.vlRraAcaoJudicial = vlRraAcaoJudicial;
	}

	public void setVlRraPrevidencia(double vlRraPrevidencia) {
		this.vlRraPrevidencia = vlRraPrevidencia;
	}

	public void setVlRraPAlimenticia(double vlRraPAlimenticia) {
		this.vlRraPAlimenticia = vlRraPAlimenticia;
	}

	public void setVlRraImposto(double vlRraImposto) {
		this.vlRraImposto = vlRraImposto;
	}

	public void setVlRraIsentos(double vlRraIsentos) {
		this.vlRraIsentos = vlRraIsentos;
	}

	public void setRemessaDirfModel(SrhRemessaDirfModel remessaDirfModel) {
		this.remessaDirfModel = remessaDirfModel;
	}

	public SrhRemessaDirfModel getRemessaDirfModel() {
		return remessaDirfModel;
	}

	public SrhPessoaFisicaModel getPessoaFisica() {
		return pessoaFisica;
	}

	public Integer getExercicio() {
		return exercicio;
	}

	public String getDsIsentoOutros() {
		return dsIsentoOutros;
	}

	public String getDsInformacoes() {
		return dsInformacoes;
	}

	public Double getVlRendimentos() {
		return vlRendimentos;
	}

	public Double getVlPrevidencia() {
		return vlPrevidencia;
	}

	public Double getVlPrevPrivada() {
		return vlPrevPrivada;
	}

	public Double getVlPAlimenticia() {
		return vlPAlimenticia;
	}

	public Double getVlImposto() {
		return vlImposto;
	}

	public Double getVlIsento() {
		return vlIsento;
	}

	public Double getVlDiaria() {
		return vlDiaria;
	}

	public Double getVlAcidente() {
		return vlAcidente;
	}

	public double getVlLucroPJ() {
		return vlLucroPJ;
	}

	public double getVlMicroempresa() {
		return vlMicroempresa;
	}

	public Double getVlIndenizacao() {
		return vlIndenizacao;
	}

	public double getVlIsentoOutros() {
		return vlIsentoOutros;
	}

	public Double getVlDecimo() {
		return vlDecimo;
	}

	public Double getVlDecimoImposto() {
		return vlDecimoImposto;
	}

	public Double getVlIsentoDecimo() {
		return vlIsentoDecimo;
	}

	public Double getVlJuroAtrasoPagamento() {
		return vlJuroAtrasoPagamento;
	}

	public String getNaturezaRendimento() {
		return naturezaRendimento;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	public void setPessoaFisica(SrhPessoaFisicaModel pessoaFisica) {
		this.pessoaFisica = pessoaFisica;
	}

	public void setVlRendimentos(Double vlRendimentos) {
		this.vlRendimentos = vlRendimentos;
	}

	public void setVlPrevidencia(Double vlPrevidencia) {
		this.vlPrevidencia = vlPrevidencia;
	}

	public void setVlPAlimenticia(Double vlPAlimenticia) {
		this.vlPAlimenticia = vlPAlimenticia;
	}

	public void setVlImposto(Double vlImposto) {
		this.vlImposto = vlImposto;
	}

	public void setVlIsento(Double vlIsento) {
		this.vlIsento = vlIsento;
	}

	public void setVlIsentoDecimo(Double vlIsentoDecimo) {
		this.vlIsentoDecimo = vlIsentoDecimo;
	}

	public void setVlDiaria(Double vlDiaria) {
		this.vlDiaria = vlDiaria;
	}

	public void setVlAcidente(Double vlAcidente) {
		this.vlAcidente = vlAcidente;
	}

	public void setVlIndenizacao(Double vlIndenizacao) {
		this.vlIndenizacao = vlIndenizacao;
	}

	public void setVlDecimoImposto(Double vlDecimoImposto) {
		this.vlDecimoImposto = vlDecimoImposto;
	}

	public void setVlJuroAtrasoPagamento(Double vlJuroAtrasoPagamento) {
		this.vlJuroAtrasoPagamento = vlJuroAtrasoPagamento;
	}

	public void setDsInformacoes(String dsInformacoes) {
		this.dsInformacoes = dsInformacoes;
	}

	/**
	 * Only the list reference is replaced; the children's foreign keys are untouched. For the link
	 * to persist, each element must also point here through setComprovanteRendimento.
	 */
	public void setListaLancamentoRra(List<SrhComprovanteRendimentoLancamentoRraModel> listaLancamentoRra) {
		this.listaLancamentoRra = listaLancamentoRra;
	}

	public void setNaturezaRendimento(String naturezaRendimento) {
		this.naturezaRendimento = naturezaRendimento;
	}

	public Integer getIdComprovanteRendimento() {
		return idComprovanteRendimento;
	}

	public void setIdComprovanteRendimento(Integer idComprovanteRendimento) {
		this.idComprovanteRendimento = idComprovanteRendimento;
	}

	public double getNrMesesRra() {
		return nrMesesRra;
	}

	public double getVlRraRendimentos() {
		return vlRraRendimentos;
	}

	public double getVlRraAcaoJudicial() {
		return vlRraAcaoJudicial;
	}

	public double getVlRraPrevidencia() {
		return vlRraPrevidencia;
	}

	public double getVlRraPAlimenticia() {
		return vlRraPAlimenticia;
	}

	public double getVlRraImposto() {
		return vlRraImposto;
	}

	public double getVlRraIsentos() {
		return vlRraIsentos;
	}
}
