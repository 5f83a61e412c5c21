/*
 * Collects one group of the analytic summary: its people, keyed by person id, and the group-wide
 * totals of each verba and of earnings, discounts and employer amounts. The group is configured
 * through setters (flags, ordering, group type, id, name) and then fed items. Group totals grow
 * only through this class's adicionarVerba; a person's totals grow only when adicionarVerba is
 * called on the person returned by the lookup methods. Reading returns people in the chosen order
 * and verbas sorted by number.
 */
package es.solbetra.business.reports.financeiro.resumoanalitico.modelview;

import es.brucutu.utils.sort.Ordenador;
import es.solbetra.business.contabilidade.redirecionamento.modelview.RedirecionamentoOuOrcamentoModelView;
import es.solbetra.business.reports.financeiro.resumoanalitico.type.TpAgrupamentoResumoAnaliticoType;
import es.solbetra.business.reports.financeiro.resumoanalitico.type.TpOrdenacaoResumoAnaliticoType;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpVerbaType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A group of the analytic summary (competencia, orgao, local, readjustment group, funding source
 * or everything): its people and the totals of each verba.
 */
public class ResumoAnaliticoRelatorioAgrupamento {

	private Integer idAgrupador;
	private String nomeAgrupador;
	/**
	 * Only stored and read back; it changes no total here.
	 */
	private boolean exibirTotalEmpenhoRetencaoRealizavel;
	private boolean exibirPatronais;
	private TpOrdenacaoResumoAnaliticoType ordenacao;
	private boolean exibirBaseDeCalculo;
	private TpAgrupamentoResumoAnaliticoType tpAgrupamento;
	/**
	 * Insertion order is kept, and getPessoas returns it when no known ordering is set.
	 */
	private Map<Integer, ResumoAnaliticoPessoaPublica> pessoas = new LinkedHashMap<Integer, ResumoAnaliticoPessoaPublica>();
	private Map<Integer, ResumoAnaliticoVerba> verbas = new LinkedHashMap<Integer, ResumoAnaliticoVerba>();
	private BigDecimal totalVantagens = BigDecimal.ZERO;
	private BigDecimal totalDescontos = BigDecimal.ZERO;
	private BigDecimal totalPatronais = BigDecimal.ZERO;

	public Integer getIdAgrupador() {
		return idAgrupador;
	}

	/**
	 * Looks up the person by id and builds one only on first sight, with the given budget and this
	 * group's current flags; a later call with another budget returns the existing person
	 * unchanged. The item is not used and is added to nothing.
	 */
	public ResumoAnaliticoPessoaPublica buscarPessoaPorCodigoCriandoUmaNovaCasoNaoExistaOrgao(SrhPessoaPublicaModel pessoaPublica, SrhItemCalculoModel item, RedirecionamentoOuOrcamentoModelView orcamento) {
		return pessoas.computeIfAbsent(pessoaPublica.getIdPessoaPublica(), id -> new ResumoAnaliticoPessoaPublica(pessoaPublica, orcamento, exibirBaseDeCalculo, exibirPatronais));
	}

	public ResumoAnaliticoPessoaPublica buscarPessoaPorCodigoCriandoUmaNovaCasoNaoExista(SrhItemCalculoModel item, RedirecionamentoOuOrcamentoModelView orcamento) {
		// The person comes from the item's calculation, so the item must carry a calculation with
		// a person.
		return buscarPessoaPorCodigoCriandoUmaNovaCasoNaoExistaOrgao(item.getCalculo().getPessoaPublica(), item, orcamento);
	}

	public void adicionarVerba(SrhItemCalculoModel item) {
		TpVerbaType tpVerba = item.getVerba().getTpVerba();
		// Same filter as in the person class, read from this group's flags at each call.
		if ((TpVerbaType.PATRONAL.equals(tpVerba) && !exibirPatronais) || (TpVerbaType.BASE_CALCULO.equals(tpVerba) && !exibirBaseDeCalculo)) {
			return;
		}
		// somar skips null values, so a verba seen only with null values totals zero.
		verbas.computeIfAbsent(item.getVerba().getNrVerba(), nrVerba -> new ResumoAnaliticoVerba(item.getVerba())).somar(item.getValor());
		BigDecimal valor = item.getValor() == null ? BigDecimal.ZERO : item.getValor();
		if (TpVerbaType.VANTAGEM.equals(tpVerba)) {
			totalVantagens = totalVantagens.add(valor);
		} else if (TpVerbaType.DESCONTO.equals(tpVerba)) {
			totalDescontos = totalDescontos.add(valor);
		} else if (TpVerbaType.PATRONAL.equals(tpVerba)) {
			totalPatronais = totalPatronais.add(valor);
		}
	}

	/**
	 * The people in the order chosen on the screen.
	 */
	public List<ResumoAnaliticoPessoaPublica> getPessoas() {
		// The copy is sorted, so the map and its insertion order stay as they are.
		List<ResumoAnaliticoPessoaPublica> lista = new ArrayList<ResumoAnaliticoPessoaPublica>(pessoas.values());
		if (TpOrdenacaoResumoAnaliticoType.NOME.equals(ordenacao)) {
			return Ordenador.ordenarAsc(lista, "nome");
		}
		if (TpOrdenacaoResumoAnaliticoType.MATRICULA.equals(ordenacao)) {
			return Ordenador.ordenarAsc(lista, "matricula");
		}
		if (TpOrdenacaoResumoAnaliticoType.CARGO.equals(ordenacao)) {
			// By cargo, then by name among people with the same cargo.
			return Ordenador.ordenarAsc(lista, "cargo", "nome");
		}
		// A null or any other ordering keeps the order in which people were first added.
		return lista;
	}

	public List<ResumoAnaliticoVerba> getVerbas() {
		// A new list of the map values on each call, sorted ascending by nrVerba.
		return Ordenador.ordenarAsc(new ArrayList<ResumoAnaliticoVerba>(verbas.values()), "nrVerba");
	}

	public String getNomeAgrupador() {
		return nomeAgrupador;
	}

	public BigDecimal getTotalVantagens() {
		return totalVantagens;
	}

	public BigDecimal getTotalDescontos() {
		return totalDescontos;
	}

	public BigDecimal getTotalLiquido() {
		// Derived on each read, so it always matches the two sums; employer amounts are left out.
		return totalVantagens.subtract(totalDescontos);
	}

	public BigDecimal getTotalPatronais() {
		return totalPatronais;
	}

	public boolean isExibirTotalEmpenhoRetencaoRealizavel() {
		return exibirTotalEmpenhoRetencaoRealizavel;
	}

	public TpAgrupamentoResumoAnaliticoType getTpAgrupamento() {
		return tpAgrupamento;
	}

	public void setNomeAgrupador(String nomeAgrupador) {
		this.nomeAgrupador = nomeAgrupador;
	}

	public void setExibirTotalEmpenhoRetencaoRealizavel(boolean exibirTotalEmpenhoRetencaoRealizavel) {
		this.exibirTotalEmpenhoRetencaoRealizavel = exibirTotalEmpenhoRetencaoRealizavel;
	}

	/**
	 * Read by adicionarVerba on every call but copied into a person only at creation, so changing
	 * it after people exist leaves them with the old value.
	 */
	public void setExibirPatronais(boolean exibirPatronais) {
		this.exibirPatronais = exibirPatronais;
	}

	public void setOrdenacao(TpOrdenacaoResumoAnaliticoType ordenacao) {
		this.ordenacao = ordenacao;
	}

	public void setIdAgrupador(Integer idAgrupador) {
		this.idAgrupador = idAgrupador;
	}

	/**
	 * Like exibirPatronais, each person keeps the value it had when the person was created.
	 */
	public void setExibirBaseDeCalculo(boolean exibirBaseDeCalculo) {
		this.exibirBaseDeCalculo = exibirBaseDeCalculo;
	}

	public void setTpAgrupamento(TpAgrupamentoResumoAnaliticoType tpAgrupamento) {
		this.tpAgrupamento = tpAgrupamento;
	}
}
