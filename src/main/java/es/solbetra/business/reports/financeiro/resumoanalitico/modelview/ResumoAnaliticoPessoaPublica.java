/*
 * Accumulates the calculation items of one person inside a group of the analytic summary. The
 * constructor copies identity, position and funding-source text plus the two display flags; each
 * adicionarVerba call then adds an item's value to a per-verba total keyed by verba number and to
 * the earnings, discounts or employer sum. Items of employer or calculation-base type are dropped
 * entirely when their flag is off. Net is derived on each read as earnings minus discounts.
 */
package es.solbetra.business.reports.financeiro.resumoanalitico.modelview;

import es.brucutu.utils.sort.Ordenador;
import es.solbetra.business.contabilidade.redirecionamento.modelview.RedirecionamentoOuOrcamentoModelView;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpVerbaType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One person of a group of the analytic summary, with the totals of each verba and the earnings,
 * discounts, net and employer totals.
 */
public class ResumoAnaliticoPessoaPublica {

	private Integer idPessoaPublica;
	private Integer matricula;
	private String nome;
	private String cargo;
	private String fonteRecurso;
	private boolean exibirBaseDeCalculo;
	private boolean exibirPatronais;
	private Map<Integer, ResumoAnaliticoVerba> verbas = new LinkedHashMap<Integer, ResumoAnaliticoVerba>();
	private BigDecimal totalVantagens = BigDecimal.ZERO;
	private BigDecimal totalDescontos = BigDecimal.ZERO;
	private BigDecimal totalPatronais = BigDecimal.ZERO;

	public ResumoAnaliticoPessoaPublica(SrhPessoaPublicaModel pessoaPublica, RedirecionamentoOuOrcamentoModelView orcamento, boolean exibirBaseDeCalculo, boolean exibirPatronais) {
		this.idPessoaPublica = pessoaPublica.getIdPessoaPublica();
		this.matricula = pessoaPublica.getMatricula();
		this.nome = pessoaPublica.getNome();
		// A missing cargo or budget gives an empty string instead of a null dereference.
		this.cargo = pessoaPublica.getCargo() == null ? "" : pessoaPublica.getCargo().getNmCargo();
		this.fonteRecurso = orcamento == null ? "" : orcamento.descricaoFonteRecursoNome();
		this.exibirBaseDeCalculo = exibirBaseDeCalculo;
		this.exibirPatronais = exibirPatronais;
	}

	public void adicionarVerba(SrhItemCalculoModel item) {
		TpVerbaType tpVerba = item.getVerba().getTpVerba();
		// A hidden employer or calculation-base item returns here, before it reaches either the
		// verba map or the sums.
		if ((TpVerbaType.PATRONAL.equals(tpVerba) && !exibirPatronais) || (TpVerbaType.BASE_CALCULO.equals(tpVerba) && !exibirBaseDeCalculo)) {
			return;
		}
		// The first item of a verba number creates its total from that item's verba; later items
		// with the same number only add to it.
		verbas.computeIfAbsent(item.getVerba().getNrVerba(), nrVerba -> new ResumoAnaliticoVerba(item.getVerba())).somar(item.getValor());
		// Null counts as zero in the sums. An item whose type is none of the three, such as a
		// shown calculation-base item, is listed per verba but added to no sum.
		BigDecimal valor = item.getValor() == null ? BigDecimal.ZERO : item.getValor();
		if (TpVerbaType.VANTAGEM.equals(tpVerba)) {
			totalVantagens = totalVantagens.add(valor);
		} else if (TpVerbaType.DESCONTO.equals(tpVerba)) {
			totalDescontos = totalDescontos.add(valor);
		} else if (TpVerbaType.PATRONAL.equals(tpVerba)) {
			totalPatronais = totalPatronais.add(valor);
		}
	}

	public Integer getIdPessoaPublica() {
		return idPessoaPublica;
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

	public String getFonteRecurso() {
		return fonteRecurso;
	}

	public List<ResumoAnaliticoVerba> getVerbas() {
		// Builds a list from the map values on each call and sorts it ascending by nrVerba.
		return Ordenador.ordenarAsc(new ArrayList<ResumoAnaliticoVerba>(verbas.values()), "nrVerba");
	}

	public BigDecimal getTotalVantagens() {
		return totalVantagens;
	}

	public BigDecimal getTotalDescontos() {
		return totalDescontos;
	}

	public BigDecimal getTotalLiquido() {
		// Employer amounts do not enter it: earnings 3000 and discounts 750 give 2250 whatever the
		// employer total.
		return totalVantagens.subtract(totalDescontos);
	}

	public BigDecimal getTotalPatronais() {
		return totalPatronais;
	}
}
