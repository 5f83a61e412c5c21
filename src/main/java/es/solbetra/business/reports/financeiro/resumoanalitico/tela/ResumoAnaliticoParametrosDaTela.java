/*
 * Holds the choices made on the analytical summary screen and turns them into the header texts of
 * the report. The fields are read through getters, and obterDsCriteriosSelecao and
 * obterDsCompetencia combine them with the names passed in to build display strings.
 */
package es.solbetra.business.reports.financeiro.resumoanalitico.tela;

import es.brucutu.model.Competencia;
import es.solbetra.business.reports.financeiro.resumoanalitico.type.TpAgrupamentoResumoAnaliticoType;
import es.solbetra.business.reports.financeiro.resumoanalitico.type.TpOrdenacaoResumoAnaliticoType;
import es.solbetra.types.TpCalculoType;

public class ResumoAnaliticoParametrosDaTela {
	private TpCalculoType tpCalculo;
	private TpOrdenacaoResumoAnaliticoType ordem;
	private TpAgrupamentoResumoAnaliticoType agrupamento;
	private boolean exibirBaseDeCalculo;
	private boolean exibirTotalEmpenhoRetencaoRealizavel;
	private boolean exibirValoresPatonais;
	/**
	 * Month and year are boxed and may be null. obterDsCompetencia builds a Competencia from both,
	 * passing the year first.
	 */
	private Integer nrMes;
	private Integer nrAno;

	public TpCalculoType getTpCalculo() {
		return tpCalculo;
	}

	/**
	 * The choices of the screen as shown in the report header; the person group and the
	 * integration agent only when chosen.
	 */
	public String obterDsCriteriosSelecao(String nomeGrupoPessoaPublica, String nomeAgenteIntegrador) {
		StringBuilder criterios = new StringBuilder();
		criterios.append("Tipo de Cálculo: ").append(tpCalculo == null ? "Todos" : tpCalculo.getDescription());
		// A null or empty name adds nothing, and the same holds for the agent below.
		if (nomeGrupoPessoaPublica != null && !nomeGrupoPessoaPublica.isEmpty()) {
			criterios.append(" - Grupo: ").append(nomeGrupoPessoaPublica);
		}
		if (nomeAgenteIntegrador != null && !nomeAgenteIntegrador.isEmpty()) {
			criterios.append(" - Agente Integrador: ").append(nomeAgenteIntegrador);
		}
		if (agrupamento != null) {
			// The constant name is printed as is, for example LOCAL_TRABALHO, not a description.
			criterios.append(" - Agrupamento: ").append(agrupamento.name());
		}
		return criterios.toString();
	}

	public String obterDsCompetencia() {
		return "Competência: " + new Competencia(nrAno, nrMes).porExtenso();
	}

	public Integer getNrMes() {
		return nrMes;
	}

	public Integer getNrAno() {
		return nrAno;
	}

	public TpOrdenacaoResumoAnaliticoType getOrdem() {
		return ordem;
	}

	public TpAgrupamentoResumoAnaliticoType getAgrupamento() {
		return agrupamento;
	}

	public boolean isExibirBaseDeCalculo() {
		return exibirBaseDeCalculo;
	}

	public boolean isExibirTotalEmpenhoRetencaoRealizavel() {
		return exibirTotalEmpenhoRetencaoRealizavel;
	}

	public boolean isExibirValoresPatonais() {
		return exibirValoresPatonais;
	}
}
