/*
 * Runs the RPC export screen for the layouts chosen by TpExportacaoRpcType: BB_PREV, FF_PREV, MAG
 * and PREVCOM_MULTI. carregarTela and gerar both pass the form through validarCadastroRPC, which
 * fills the Prevcom convention options and warns when the layout lacks the registration it needs.
 * Before that, gerar replaces the messages with the required-field check for the chosen layout.
 * The export task starts on a new thread only when neither check left an aviso or erro, and
 * carregarParametrosExportacaoRPC separately loads a layout's saved parameters into a fresh
 * parameter form.
 */
package es.solbetra.controlador.exportacao.rpc;

import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.common.business.gerenciadortarefas.GerenciadorDeTarefas;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.controlador.exportacao.rpc.bbprev.ExportacaoRpcBBPrevFormulario;
import es.solbetra.controlador.exportacao.rpc.ffprev.ExportacaoRpcFFPrevFormulario;
import es.solbetra.controlador.exportacao.rpc.mag.ExportacaoRpcMagFormulario;
import es.solbetra.model.exportacao.rpc.SrhExportacaoRpcParametrosModel;
import es.solbetra.model.rpc.SrhRegimePrevidenciaComplementarModel;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoModel;
import es.solbetra.model.rpcmag.SrhRegimePrevidenciaComplementarMagModel;
import es.solbetra.servicos.rpc.SrhBuscarParametrosExportacaoRpcServico;
import es.solbetra.servicos.rpc.SrhBuscarRegimePrevidenciaComplementarServico;
import es.solbetra.servicos.rpc.generico.SrhBuscarRegimePrevidenciaComplementarGenericoServico;
import es.solbetra.servicos.rpc.mag.SrhBuscarRegimePrevidenciaComplementarMagServico;
import es.solbetra.types.TpRpcLayoutConvenioType;
import es.solbetra.types.exportacao.rpc.TpArquivoExportacaoPrevcomType;
import es.solbetra.types.exportacao.rpc.TpExportacaoRpcType;

import java.util.ArrayList;
import java.util.List;

public class ExportacaoRpcControlador {
	private AuxSessionModel auxSession;

	public ExportacaoRpcControlador(
			AuxSessionModel auxSession) {
		this.auxSession = auxSession;
	}

	public ExportacaoRpcFormulario carregarTela(ExportacaoRpcFormulario formulario) {
		if (formulario == null) {
			formulario = new ExportacaoRpcFormulario();
		}
		// A new form has no type yet, so this call only loads the Prevcom convention options and
		// adds no warning.
		formulario = validarCadastroRPC(formulario);

		return formulario;
	}

	public ExportacaoRpcFormulario gerar(ExportacaoRpcFormulario formulario) {
		formulario.setEsMensagens(validarCamposObrigatorios(formulario));
		// This runs after the messages are replaced so that its notices go into the new set. They
		// are avisos, and they stop the task below as errors do: a missing RPC registration
		// prevents the export, as its notice says.
		formulario = validarCadastroRPC(formulario);

		if (!formulario.getEsMensagens().contemAvisoOuErro()) {
			ExportacaoRpcTarefa tarefa = new ExportacaoRpcTarefa(formulario);
			GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa, auxSession);
			gerenciador.executaTarefaEmNovaThread();
		}

		return formulario;
	}

	/**
	 * The returned form always carries the requested type. Its subforms stay null when the type is
	 * null, when nothing is stored for the entity, or when the stored type is PREVCOM_MULTI, which
	 * has no branch below.
	 */
	public ParametrosExportacaoRpcFormulario carregarParametrosExportacaoRPC(TpExportacaoRpcType tpExportacaoRpc) {
		ParametrosExportacaoRpcFormulario parametros = new ParametrosExportacaoRpcFormulario();
		parametros.setTpExportacaoRpc(tpExportacaoRpc);

		if (tpExportacaoRpc != null) {
			try (Conexao conexao = new Conexao(auxSession)) {
				SrhExportacaoRpcParametrosModel exportacaoRpcParametros = new SrhBuscarParametrosExportacaoRpcServico(conexao).getParametrosExportacaoRPC(tpExportacaoRpc,
						auxSession.getCodEntidade());

				if (exportacaoRpcParametros != null) {
					// The branch follows the stored record's type and copies only what that layout
					// keeps as parameters: for BB_PREV the plan code and sponsor, for FF_PREV the
					// sponsor, contribution limit and mayor's subsidy, and for MAG the sponsor and
					// organ code.
					if (exportacaoRpcParametros.getTpExportacaoRpc().equals(TpExportacaoRpcType.BB_PREV)) {
						ExportacaoRpcBBPrevFormulario bbPrev = new ExportacaoRpcBBPrevFormulario();
						bbPrev.setCodNacionalPlanoBeneficio(exportacaoRpcParametros.getCodNacionalPlanoBeneficio());
						bbPrev.setCodPatrocinadora(exportacaoRpcParametros.getCodPatrocinadora());

						parametros.setBbPrev(bbPrev);
					} else if (exportacaoRpcParametros.getTpExportacaoRpc().equals(TpExportacaoRpcType.FF_PREV)) {
						ExportacaoRpcFFPrevFormulario ffPrev = new ExportacaoRpcFFPrevFormulario();
						ffPrev.setCodPatrocinadora(exportacaoRpcParametros.getCodPatrocinadora());
						ffPrev.setPercentualLimiteContribuicaoPatrocionador(exportacaoRpcParametros.getPercentualLimiteContribuicaoPatrocionador());
						ffPrev.setValorSubsidioPrefeito(exportacaoRpcParametros.getValorSubsidioPrefeito());

						parametros.setFfPrev(ffPrev);
					} else if (exportacaoRpcParametros.getTpExportacaoRpc().equals(TpExportacaoRpcType.MAG)) {
						ExportacaoRpcMagFormulario mag = new ExportacaoRpcMagFormulario();
						mag.setCodPatrocinadora(exportacaoRpcParametros.getCodPatrocinadora());
						mag.setCodOrgao(exportacaoRpcParametros.getCodOrgao());

						parametros.setMag(mag);
					}
				}
			}
		}
		return parametros;
	}

	private ExportacaoRpcFormulario validarCadastroRPC(ExportacaoRpcFormulario formulario) {
		try (Conexao conexao = new Conexao(auxSession)) {
			// Calling equals on the constant lets a form with no type pass without a
			// NullPointerException. FF_PREV has no registration lookup here.
			if (TpExportacaoRpcType.BB_PREV.equals(formulario.getTpExportacaoRpc())) {
				SrhRegimePrevidenciaComplementarModel rpc = new SrhBuscarRegimePrevidenciaComplementarServico(conexao)
						.getRegimeVigente(auxSession.getCodEntidade());
				if (rpc == null) {
					formulario.getEsMensagens().adicionarNovoAviso("Não é possível gerar exportação sem cadastro RPC");
				}
			} else if (TpExportacaoRpcType.MAG.equals(formulario.getTpExportacaoRpc())) {
				SrhRegimePrevidenciaComplementarMagModel regimePrevidenciaComplementarMag = new SrhBuscarRegimePrevidenciaComplementarMagServico(conexao)
						.buscarRegimePrevidenciaComplementarMagVigente(auxSession.getCodEntidade());
				if (regimePrevidenciaComplementarMag == null) {
					formulario.getEsMensagens().adicionarNovoAviso("Não é possível gerar exportação sem cadastro RPC MAG");
				}
			}

			// The convention options are reloaded on every call whatever type is selected, so the
			// select is filled even before the user picks PREVCOM_MULTI. Each option pairs
			// idRpcGenerico with the convention description.
			List<SrhRegimePrevidenciaComplementarGenericoModel> conveniosPrevcom = new SrhBuscarRegimePrevidenciaComplementarGenericoServico(conexao)
					.buscarConveniosAtivosPorTipoLayout(auxSession.getCodEntidade(), TpRpcLayoutConvenioType.PREVCOM);
			List<OpcaoParaSelect> opcoesConvenios = new ArrayList<>();
			for (SrhRegimePrevidenciaComplementarGenericoModel convenio : conveniosPrevcom) {
				opcoesConvenios.add(new OpcaoParaSelect(convenio.getIdRpcGenerico(), convenio.getDescricaoConvenio()));
			}
			formulario.getPrevcomMulti().setOpcoesConvenios(opcoesConvenios);

			// Only PREVCOM_MULTI needs a convention, so an empty list warns for that type alone.
			if (TpExportacaoRpcType.PREVCOM_MULTI.equals(formulario.getTpExportacaoRpc()) && conveniosPrevcom.isEmpty()) {
				formulario.getEsMensagens().adicionarNovoAviso("Não é possível gerar exportação sem convênio Prevcom Multi cadastrado e ativo");
			}
		}

		return formulario;
	}

	private EsMensagens validarCamposObrigatorios(ExportacaoRpcFormulario formulario) {
		EsMensagens esMensagens = new EsMensagens();
		// A null type returns with this single error because every later branch reads the subform
		// of the chosen type.
		if (formulario.getTpExportacaoRpc() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Tipo Exportação");
			return esMensagens;
		}

		// Each layout's branch can only clear this flag, so one "Competência inválida" message is
		// added however many competence conditions fail.
		Boolean competenciaValida = true;
		// The subform of the selected type must be set on the form, since each branch reads it
		// without a null check.
		if (formulario.getTpExportacaoRpc().equals(TpExportacaoRpcType.BB_PREV)) {
			if (formulario.getBbPrev().getCompetencia() == null) {
				competenciaValida = false;
			} else if (formulario.getBbPrev().getCompetencia().getMes() == null || formulario.getBbPrev().getCompetencia().getAno() == null) {
				competenciaValida = false;
			} else if (!formulario.getBbPrev().ehDecimoTerceiro()) {
				if (!formulario.getBbPrev().getCompetencia().ehCompetenciaValida()) {
					competenciaValida = false;
				}
			}

			if (!competenciaValida) {
				esMensagens.adicionarNovoErro("Competência inválida");
			}

			// At least one of the two file kinds, cadastral data or financial information, must be
			// chosen.
			if (!formulario.getBbPrev().isExportarDadosCadastrais() && !formulario.getBbPrev().isExportarInformacoesFinanceiras())
				esMensagens.adicionarNovoErro("Obrigatório informar tipo de arquivo");

			if (formulario.getBbPrev().getCodPatrocinadora() == null)
				esMensagens.adicionarNovoErroNaoVazio("Código da patrocinadora");

			if (formulario.getBbPrev().getCodNacionalPlanoBeneficio() == null)
				esMensagens.adicionarNovoErroNaoVazio("Código Nacional de Plano de Benefício(CNPB)");
		} else if (formulario.getTpExportacaoRpc().equals(TpExportacaoRpcType.FF_PREV)) {
			if (formulario.getFfPrev().getCompetencia() == null) {
				competenciaValida = false;
			} else if (formulario.getFfPrev().getCompetencia().getMes() == null || formulario.getFfPrev().getCompetencia().getAno() == null) {
				competenciaValida = false;
			} else if (!formulario.getFfPrev().getCompetencia().ehCompetenciaValida() && !formulario.getFfPrev().ehDecimoTerceiro()) {
				competenciaValida = false;
			}

			if (!competenciaValida) {
				esMensagens.adicionarNovoErro("Competência inválida");
			}

			if (formulario.getFfPrev().getCodPatrocinadora() == null)
				esMensagens.adicionarNovoErroNaoNulo("Código do Patrocinador");

			if (formulario.getFfPrev().getPercentualLimiteContribuicaoPatrocionador() == null)
				esMensagens.adicionarNovoErroNaoNulo("Percentual limite de contribuição do Patrocinador");

			if (formulario.getFfPrev().getValorSubsidioPrefeito() == null)
				esMensagens.adicionarNovoErroNaoNulo("Subsidio Mensal do(a) Prefeito(a)");

			if (!formulario.getFfPrev().isExportacaoSelecionada())
				esMensagens.adicionarNovoErroNaoNulo("Nenhum arquivo selecionado");
		} else if (formulario.getTpExportacaoRpc().equals(TpExportacaoRpcType.MAG)) {
			// MAG has no thirteenth exception, so its competence must always pass
			// ehCompetenciaValida.
			if (formulario.getMag().getCompetencia() == null) {
				competenciaValida = false;
			} else if (formulario.getMag().getCompetencia().getMes() == null || formulario.getMag().getCompetencia().getAno() == null) {
				competenciaValida = false;
			} else if (!formulario.getMag().getCompetencia().ehCompetenciaValida()) {
				competenciaValida = false;
			}

			if (!competenciaValida) {
				esMensagens.adicionarNovoErro("Competência inválida");
			}

			if (formulario.getMag().getCodPatrocinadora() == null)
				esMensagens.adicionarNovoErroNaoNulo("Código do Patrocinador");

			if (formulario.getMag().getCodOrgao() == null)
				esMensagens.adicionarNovoErroNaoNulo("Código do Órgão");

			if (!formulario.getMag().isExportarDadosCadastraisParticipantes() && !formulario.getMag().isExportarDadosFinanceiros())
				esMensagens.adicionarNovoErro("Nenhum arquivo selecionado");

		} else if (formulario.getTpExportacaoRpc().equals(TpExportacaoRpcType.PREVCOM_MULTI)) {
			// The convention and the file type are checked separately, so a form missing both gets
			// two errors.
			if (formulario.getPrevcomMulti().getIdRpcGenerico() == null) {
				esMensagens.adicionarNovoErroNaoNulo("Convênio");
			}

			if (formulario.getPrevcomMulti().getTpArquivo() == null) {
				esMensagens.adicionarNovoErroNaoNulo("Tipo do Arquivo");
			} else {
				// A competence is required for the financial file or when isServidoresAtivos is
				// false. For example, a non-financial file with servidoresAtivos set skips the
				// competence check, and with no file type the competence is not checked at all.
				boolean exigeCompetencia = TpArquivoExportacaoPrevcomType.FINANCEIRO.equals(formulario.getPrevcomMulti().getTpArquivo())
						|| !formulario.getPrevcomMulti().isServidoresAtivos();

				if (exigeCompetencia) {
					if (formulario.getPrevcomMulti().getCompetencia() == null) {
						competenciaValida = false;
					} else if (formulario.getPrevcomMulti().getCompetencia().getMes() == null || formulario.getPrevcomMulti().getCompetencia().getAno() == null) {
						competenciaValida = false;
					} else if (!formulario.getPrevcomMulti().getCompetencia().ehCompetenciaValida()) {
						competenciaValida = false;
					}

					if (!competenciaValida) {
						esMensagens.adicionarNovoErro("Competência inválida");
					}
				}
			}

		}
		return esMensagens;
	}

}
