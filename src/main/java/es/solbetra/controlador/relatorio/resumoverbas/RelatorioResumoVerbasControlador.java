/*
 * Prepares and submits the form for the verbas summary report. carregarTela accepts a null or
 * existing form and rebuilds its option lists: months, calculation types, public-person types,
 * output file types and previdencias. It fills any missing competencia from the current one. gerar
 * validates both competencias and, if there are no warnings or errors, wraps the form in a
 * RelatorioResumoVerbasTarefa handed to GerenciadorDeTarefas. The session given to the constructor
 * is shared by every connection, business object and task the class creates.
 */
package es.solbetra.controlador.relatorio.resumoverbas;

import es.brucutu.business.MesType;
import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.front.seletor.SeletorGenerico;
import es.brucutu.utils.sort.Ordenador;
import es.common.business.gerenciadortarefas.GerenciadorDeTarefas;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.previdencia.PrevidenciaBO;
import es.solbetra.business.reports.financeiro.resumoverbas.RelatorioResumoVerbasTarefa;
import es.solbetra.controlador.tabelas.grupopessoaspublicas.bo.GrupoPessoaPublicaBO;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhGrupoPessoaPublicaItemModel;
import es.solbetra.model.SrhGrupoPessoaPublicaModel;
import es.solbetra.model.SrhPrevidenciaModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpArquivoSaidaType;
import es.solbetra.types.TpCalculoType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RelatorioResumoVerbasControlador {

	/**
	 * Set once in the constructor and passed to each Conexao, business object and the task
	 * manager.
	 */
	private AuxSessionModel auxSession;

	public RelatorioResumoVerbasControlador(AuxSessionModel auxSession) {
		this.auxSession = auxSession;
	}

	/**
	 * Accepts null and creates a new form, so first display and redisplay share one path; option
	 * lists are always rebuilt, while competencias already on the form are kept.
	 */
	public FormularioRelatorioResumoVerbas carregarTela(FormularioRelatorioResumoVerbas formulario) {
		if(formulario == null) {
			formulario = new FormularioRelatorioResumoVerbas();
		}

		formulario.setOpcoesMes(MesType.getOpcoes());

		formulario.setSeletorCalculo(carregarSeletorTipoCalculo());
		formulario.setSeletorTipoPessoaPublica(carregarSeletorTipoPessoaPublica());

		formulario.setOpcoesTipoArquivo(TpArquivoSaidaType.getOpcoesParaSelect());

		// The connection closes when the block ends, so every query that needs it must run inside.
		try (Conexao conexao = new Conexao(auxSession)) {
			formulario.setOpcoesPrevidencia(carregarOpcoesSelectPrevidencia(conexao));

			// The current competencia is fetched only when at least one bound is missing; each
			// missing bound gets that same competencia, and ano is overwritten in this case too.
			if(formulario.getCompetenciaInicial() == null || formulario.getCompetenciaFinal() == null) {
				SrhCompetenciaModel competenciaAtual = new CompetenciaBO(auxSession, conexao).getCompetenciaAtual();

				if(formulario.getCompetenciaInicial() == null) {
					formulario.setCompetenciaInicial(competenciaAtual.paraCompetencia());
				}
				if(formulario.getCompetenciaFinal() == null) {
					formulario.setCompetenciaFinal(competenciaAtual.paraCompetencia());
				}

				formulario.setAno(competenciaAtual.getNrAnoCompetencia());

				// Group options are loaded only in this branch, so a form arriving with both
				// competencias set keeps the group list it already carries.
				formulario.setGruposDePessoaPublica(carregarGruposDePessoaPublica(conexao));
			}
		}

		return formulario;
	}

	/**
	 * One option per group: the id as value, the description as label and the group's linked
	 * public-person types as tooltip.
	 */
	private List<OpcaoParaSelect> carregarGruposDePessoaPublica(Conexao conexao) {
		List<OpcaoParaSelect> opcoesGrupoPessoaPublica = new ArrayList<>();

		for(SrhGrupoPessoaPublicaModel grupo: new GrupoPessoaPublicaBO(new DaoBase(conexao, auxSession)).getListSrhGrupoPessoaPublicaModel()) {
			opcoesGrupoPessoaPublica.add(new OpcaoParaSelect(grupo.getIdGrupoPessoaPublica().toString(), grupo.getDescricaoGrupo(), montarToolTip(grupo.getListGrupoPessoaPublicaItem())));
		}
		return opcoesGrupoPessoaPublica;
	}

	/**
	 * Joins each item's type description followed by ", " and trims the last separator:
	 * descriptions A and B give "A, B, ", then "A, B"; an empty list stays empty, which the length
	 * minus 2 in substring could not handle.
	 */
	private String montarToolTip(List<SrhGrupoPessoaPublicaItemModel> listGrupoPessoaPublicaItem) {
		String vinculos = "";
		for(SrhGrupoPessoaPublicaItemModel tipoPessoaPublica: listGrupoPessoaPublicaItem) {
			vinculos += tipoPessoaPublica.getTipoPessoaPublica().getDescription() + ", ";
		}

		return vinculos.isEmpty() ? vinculos : vinculos.substring(0, vinculos.length() - 2);
	}

	/**
	 * Value is the previdencia id and label its name, in the order getAllPrevidencias returns
	 * them.
	 */
	private List<OpcaoParaSelect> carregarOpcoesSelectPrevidencia(Conexao conexao) {
		List<OpcaoParaSelect> opcoesPrevidencia = new ArrayList<OpcaoParaSelect>();

		for(SrhPrevidenciaModel p : new PrevidenciaBO(auxSession, conexao).getAllPrevidencias()) {
			opcoesPrevidencia.add(new OpcaoParaSelect(p.getIdPrevidencia(), p.getNmPrevidencia()));
		}

		return opcoesPrevidencia;
	}

	private SeletorGenerico carregarSeletorTipoCalculo() {
		SeletorGenerico seletorCalculo = new SeletorGenerico();
		// Values are sorted by Ordenador on the "description" property before filtering, so the
		// selector lists them in that order, each keyed by its constant name.
		List<TpCalculoType> valoresTpCalculo = Ordenador.ordenarAsc(Arrays.asList(TpCalculoType.values()), new String[] {"description"});
		for(TpCalculoType tipoCalculo : valoresTpCalculo) {
			// Remove opções 'Não enumerado' e 'Folha complementar'
			if(!TpCalculoType.NAO_ENUMERADO.equals(tipoCalculo) && !TpCalculoType.FOLHA_COMPLEMENTAR.equals(tipoCalculo)) {
				seletorCalculo.adicionarItemNaoSelecionado(tipoCalculo.name(), tipoCalculo.getDescription());
			}
		}
		return seletorCalculo;
	}

	private SeletorGenerico carregarSeletorTipoPessoaPublica() {
		SeletorGenerico seletorPessoaPublicaEspecifica = new SeletorGenerico();

		List<TipoPessoaPublicaType> valoresTpPessoaPublicaEspecifica = Ordenador.ordenarAsc(Arrays.asList(TipoPessoaPublicaType.values()), new String[] {"description"});
		for(TipoPessoaPublicaType tpPessoaPublicaEspecifica : valoresTpPessoaPublicaEspecifica) {
			// Remove opção 'Não enumerado'
			if(!TipoPessoaPublicaType.NAO_ENUMERADO.equals(tpPessoaPublicaEspecifica)) {
				seletorPessoaPublicaEspecifica.adicionarItemNaoSelecionado(tpPessoaPublicaEspecifica.name(), tpPessoaPublicaEspecifica.getDescription());
			}
		}
		return seletorPessoaPublicaEspecifica;
	}

	/**
	 * The validation result replaces any earlier messages; on a warning or error the form returns
	 * at once, otherwise a task built from it goes to GerenciadorDeTarefas and the same form is
	 * returned with no file set here.
	 */
	public FormularioRelatorioResumoVerbas gerar(FormularioRelatorioResumoVerbas formulario) {
		formulario.setEsMensagens(validacoes(formulario));
		if(formulario.getEsMensagens().contemAvisoOuErro()) {
			return formulario;
		}

		RelatorioResumoVerbasTarefa tarefa = new RelatorioResumoVerbasTarefa(formulario);
		GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa, auxSession);
		gerenciador.executaTarefaEmNovaThread();
		return formulario;
	}

	private EsMensagens validacoes(FormularioRelatorioResumoVerbas formulario) {
		EsMensagens validacoes = new EsMensagens();

		// A null or invalid bound adds one required-field error naming it; both checks run, so
		// both bounds can be reported together.
		if(formulario.getCompetenciaInicial() == null || !formulario.getCompetenciaInicial().ehCompetenciaValida()) {
			validacoes.adicionarNovoErroNaoNulo("Competência Inicial");
		}
		if(formulario.getCompetenciaFinal() == null || !formulario.getCompetenciaFinal().ehCompetenciaValida()) {
			validacoes.adicionarNovoErroNaoNulo("Competência Final");
		}

		return validacoes;
	}
}
