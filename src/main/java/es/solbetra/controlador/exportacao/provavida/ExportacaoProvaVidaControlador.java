/*
 * Runs the proof-of-life export screen: carregarTela gives a new form the current year,
 * buscarDadosExportacaoProvaVida suggests the next sequence number and company registration for a
 * bank, and gerar validates the form and starts the export. gerar works in a fixed order: the
 * required-field check replaces the form's messages, then a database probe confirms that at least
 * one retiree or pensioner is paid through the chosen bank, and only a form without errors is
 * handed to a task on a new thread. Each database access opens its own Conexao from the session
 * and closes it with try-with-resources.
 */
package es.solbetra.controlador.exportacao.provavida;

import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.utils.TreatDate;
import es.common.business.gerenciadortarefas.GerenciadorDeTarefas;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.model.SrhControleProvaVidaModel;
import es.solbetra.model.SrhFormaPagPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.servicos.controleprovavida.BuscarControleProvaVidaServico;
import es.solbetra.servicos.pessoapublica.BuscarPessoaPublicaServico;
import es.solbetra.types.TpBancoExportacaoProvaVidaType;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ExportacaoProvaVidaControlador {
	private AuxSessionModel auxSession;

	public ExportacaoProvaVidaControlador(
			AuxSessionModel auxSession) {
		this.auxSession = auxSession;
	}
	/**
	 * Only a null form gets defaults; a form passed back keeps its own values, including its
	 * exercicio.
	 */
	public ExportacaoProvaVidaFormulario carregarTela(ExportacaoProvaVidaFormulario formulario) {
		if (formulario == null) {
			formulario = new ExportacaoProvaVidaFormulario();
			Calendar c = Calendar.getInstance();
			formulario.setExercicio(c.get(Calendar.YEAR));
		}
		return formulario;
	}

	public ExportacaoProvaVidaFormulario gerar(ExportacaoProvaVidaFormulario formulario) {

		// Any aviso or erro from the field check ends the call here, so possuiResgistros never
		// runs with a null exercicio or bank, both of which it dereferences.
		formulario.setEsMensagens(validarCamposObrigatorios(formulario));
		if (formulario.getEsMensagens().contemAvisoOuErro()) {
			return formulario;
		}

		if (!possuiResgistros(formulario)) {
			formulario.getEsMensagens().adicionarNovoErro("Filtro não retornou nenhum registro.");
		}

		// By this point the only error the form can hold is the empty-filter one, so an empty
		// result is what keeps the task from starting.
		if (!formulario.getEsMensagens().contemErro()) {
			ExportacaoProvaVidaTarefa tarefa = new ExportacaoProvaVidaTarefa(formulario);
			GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa, auxSession);
			gerenciador.executaTarefaEmNovaThread();
		}
		return formulario;
	}

	private boolean possuiResgistros(ExportacaoProvaVidaFormulario formulario) {
		try (Conexao conexao = new Conexao(auxSession)) {
			// The reference date is the last minute of the chosen year: exercicio N gives 31
			// December of N at 23:59.
			Date dataPesquisa = TreatDate.ajustaHoraPara23e59(TreatDate.getDate(31, 12, formulario.getExercicio()));

			BuscarPessoaPublicaServico servico = new BuscarPessoaPublicaServico(conexao);

			List<SrhPessoaPublicaModel> listaPessoaPublica = servico.listarAposentadosAtivosPorData(auxSession.getCodEntidade(), dataPesquisa);
			// Pensioners are appended to the retirees so one loop covers both, and the loop
			// returns true at the first person whose current payment form has an agency at the
			// selected bank. People with no current payment form or no agency are skipped.
			listaPessoaPublica.addAll(servico.listarPensionistaAtivosPorData(auxSession.getCodEntidade(), dataPesquisa));

			for (SrhPessoaPublicaModel pp : listaPessoaPublica) {
				SrhFormaPagPessoaPublicaModel fp = pp.getFormaPagamentoPessoaPublicaAtual();

				if (fp != null && fp.getAgencia() != null && fp.getAgencia().getBanco().getCodBanco()
						.equals(formulario.getTpBancoExportacaoProvaVida().getCodBanco())) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Every check runs and adds its own message instead of stopping at the first, so the user sees
	 * all missing fields at once.
	 */
	private EsMensagens validarCamposObrigatorios(ExportacaoProvaVidaFormulario formulario) {
		EsMensagens esMensagens = new EsMensagens();
		if (formulario.getExercicio() == null)
			esMensagens.adicionarNovoErroNaoNulo("Exercício");

		if (formulario.getTpBancoExportacaoProvaVida() == null)
			esMensagens.adicionarNovoErroNaoNulo("Banco Exportação");

		if (formulario.getNumCadastroEmpresa() == null)
			esMensagens.adicionarNovoErroNaoNulo("Cadastro da Empresa");

		if (formulario.getSequencial() == null)
			esMensagens.adicionarNovoErroNaoNulo("Sequencial");

		// The period dates must be filled together or left empty; a form with only one of them
		// gets exactly one of the two messages below, and a form with neither passes.
		if (formulario.getDataInicioProvaVida() != null && formulario.getDataFimProvaVida() == null) {
			esMensagens.adicionarNovoErro("Ao preencher a Data Início é necessário preencher a Data Fim.");
		}

		if (formulario.getDataFimProvaVida() != null && formulario.getDataInicioProvaVida() == null) {
			esMensagens.adicionarNovoErro("Ao preencher a Data Fim é necessário preencher a Data Início.");
		}

		return esMensagens;
	}

	public Map<String, Object> buscarDadosExportacaoProvaVida(TpBancoExportacaoProvaVidaType tpBancoExportacaoProvaVida) {
		Map<String, Object> jsonObject = new TreeMap<>();

		try (Conexao conexao = new Conexao(auxSession)) {

			List<SrhControleProvaVidaModel> controles = new BuscarControleProvaVidaServico(conexao).listarControleProvaVida(auxSession.getCodEntidade(), tpBancoExportacaoProvaVida);

			// The suggestion comes from the first control the service returns for the entity and
			// bank: a stored sequencial of 7 gives 8 along with its numCadastroEmpresa. With no
			// control the sequence starts at 1 and the map has no numCadastroEmpresa key.
			if (!controles.isEmpty()) {
				SrhControleProvaVidaModel controle = controles.get(0);
				jsonObject.put("sequencial", (controle.getSequencial() + 1));
				jsonObject.put("numCadastroEmpresa", controle.getNumCadastroEmpresa());
			} else {
				jsonObject.put("sequencial", 1);
			}

		}
		return jsonObject;
	}

}
