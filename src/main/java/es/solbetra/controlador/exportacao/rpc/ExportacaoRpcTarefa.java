/*
 * Produces the export for the supplementary pension provider chosen on the form.
 * executaTarefaGerenciada gathers zero or more files. The Prevcom files and MAG financial data
 * come from their own generators, while the MAG cadastral file and both BB and FF files come from
 * one RpcClassicaArquivos sharing the connection. Generators that find nothing return null, and
 * these nulls are dropped. An empty result raises InconsistenciasException, a single file is
 * returned as it is, and several files are zipped. setSessao must be called first.
 */
package es.solbetra.controlador.exportacao.rpc;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.zip.Compactador;
import es.common.business.gerenciadortarefas.InconsistenciasException;
import es.common.business.security.AuxSessionModel;
import es.common.gerenciadordetarefas.TarefaGerenciavelComConexao;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.dao.Conexao;
import es.solbetra.controlador.exportacao.rpc.bbprev.ExportacaoRpcBBPrevFormulario;
import es.solbetra.controlador.exportacao.rpc.classica.RpcClassicaArquivos;
import es.solbetra.controlador.exportacao.rpc.ffprev.ExportacaoRpcFFPrevFormulario;
import es.solbetra.controlador.exportacao.rpc.mag.ExportacaoRpcMagFormulario;
import es.solbetra.controlador.exportacao.rpc.mag.dadosfinanceiros.RpcMagDadosFinanceiroArquivo;
import es.solbetra.controlador.exportacao.rpc.prevcommulti.dadoscadastrais.RpcPrevcomCadastralArquivo;
import es.solbetra.controlador.exportacao.rpc.prevcommulti.dadosfinanceiros.RpcPrevcomFinanceiroArquivo;
import es.solbetra.types.exportacao.rpc.TpArquivoExportacaoPrevcomType;
import es.solbetra.types.exportacao.rpc.TpExportacaoRpcType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Exportação para a previdência complementar escolhida na tela. Prevcom Multi: o arquivo cadastral
 * ou o financeiro do convênio. MAG: o cadastral dos inscritos e/ou o financeiro das contribuições.
 * BB Previdência e FF Previdência: o cadastral dos participantes e/ou o financeiro da competência.
 * Mais de um arquivo vai num zip.
 */
public class ExportacaoRpcTarefa implements TarefaGerenciavelComConexao {

	private ExportacaoRpcFormulario formulario;
	private AuxSessionModel auxSession;
	/**
	 * Null until a run ends without exception.
	 */
	private Arquivo arquivo;

	public ExportacaoRpcTarefa(ExportacaoRpcFormulario exportacaoRpcFormulario) {
		this.formulario = exportacaoRpcFormulario;
	}

	@Override
	public void executaTarefaGerenciada() {
		List<Arquivo> arquivos = new ArrayList<Arquivo>();
		try (Conexao conexao = new Conexao(auxSession)) {
			Integer codEntidade = auxSession.getCodEntidade();
			RpcClassicaArquivos classica = new RpcClassicaArquivos(conexao, codEntidade);
			// Today's date, used only in the MAG cadastral file name, for example MAG - Dados
			// Cadastrais - 20240315.txt.
			String data = TreatDate.formatar(new Date(), "yyyyMMdd");
			// The export type must be set, because a switch on a null enum throws
			// NullPointerException.
			switch (formulario.getTpExportacaoRpc()) {
			case PREVCOM_MULTI:
				// Prevcom always gives exactly one file: any file type other than FINANCEIRO, null
				// included, produces the cadastral file.
				if (TpArquivoExportacaoPrevcomType.FINANCEIRO.equals(formulario.getPrevcomMulti().getTpArquivo())) {
					arquivos.add(new RpcPrevcomFinanceiroArquivo(conexao).processar(formulario, codEntidade));
				} else {
					arquivos.add(new RpcPrevcomCadastralArquivo(conexao, auxSession).processar(formulario, codEntidade));
				}
				break;
			case MAG:
				ExportacaoRpcMagFormulario mag = formulario.getMag();
				// The two MAG flags are independent; with both set, the result holds two files and
				// is zipped.
				if (mag.isExportarDadosCadastraisParticipantes()) {
					arquivos.add(classica.gerarCadastralMag("MAG - Dados Cadastrais - " + data + ".txt", mag.getCodPatrocinadora(), mag.getCodOrgao(),
							mag.getCompetencia().getMes(), mag.getCompetencia().getAno()));
				}
				if (mag.isExportarDadosFinanceiros()) {
					arquivos.add(new RpcMagDadosFinanceiroArquivo(conexao, auxSession).processar(formulario));
				}
				break;
			case BB_PREV:
				ExportacaoRpcBBPrevFormulario bbPrev = formulario.getBbPrev();
				if (bbPrev.isExportarDadosCadastrais()) {
					// With competência 3/2024 the name is BBPREV_CADASTRAL_202403.txt; BB passes
					// its national plan code for the header's plan field.
					arquivos.add(classica.gerarCadastral("BBPREV_CADASTRAL_" + sufixo(bbPrev.getCompetencia().getMes(), bbPrev.getCompetencia().getAno()),
							bbPrev.getCodNacionalPlanoBeneficio(), bbPrev.getCodPatrocinadora(), bbPrev.getCompetencia().getMes(), bbPrev.getCompetencia().getAno()));
				}
				if (bbPrev.isExportarInformacoesFinanceiras()) {
					// BB passes null limits, so the sponsor contribution is written as summed,
					// without a cap.
					arquivos.add(classica.gerarFinanceiro("BBPREV_FINANCEIRO_" + sufixo(bbPrev.getCompetencia().getMes(), bbPrev.getCompetencia().getAno()),
							bbPrev.getCodNacionalPlanoBeneficio(), bbPrev.getCodPatrocinadora(), bbPrev.getCompetencia().getMes(), bbPrev.getCompetencia().getAno(), null,
							null));
				}
				break;
			case FF_PREV:
				ExportacaoRpcFFPrevFormulario ffPrev = formulario.getFfPrev();
				if (ffPrev.isExportarDadosCadastrais()) {
					// FF passes no plan code, so the header's plan field is blank.
					arquivos.add(classica.gerarCadastral("FFPREV_CADASTRAL_" + sufixo(ffPrev.getCompetencia().getMes(), ffPrev.getCompetencia().getAno()), null,
							ffPrev.getCodPatrocinadora(), ffPrev.getCompetencia().getMes(), ffPrev.getCompetencia().getAno()));
				}
				if (ffPrev.isExportarDadosFinanceiros()) {
					// Only FF caps the sponsor contribution, using its percentage applied to the
					// base, with the base capped at the value from getValorSubsidioPrefeito.
					arquivos.add(classica.gerarFinanceiro("FFPREV_FINANCEIRO_" + sufixo(ffPrev.getCompetencia().getMes(), ffPrev.getCompetencia().getAno()), null,
							ffPrev.getCodPatrocinadora(), ffPrev.getCompetencia().getMes(), ffPrev.getCompetencia().getAno(),
							ffPrev.getPercentualLimiteContribuicaoPatrocionador(), ffPrev.getValorSubsidioPrefeito()));
				}
				break;
			// Any other type adds no file and ends in the exception below.
			default:
				break;
			}
		}
		// The classic generators return null when they find nothing to write.
		arquivos.removeIf(a -> a == null);
		if (arquivos.isEmpty()) {
			throw new InconsistenciasException("Não há participantes da previdência complementar para exportar na competência informada.");
		}
		// A single file keeps its own name and is not compressed.
		if (arquivos.size() == 1) {
			arquivo = arquivos.get(0);
			return;
		}
		Compactador compactador = new Compactador();
		compactador.adicionarArquivos(arquivos);
		// For MAG with two files, the zip is named EXPORTACAO_RPC_MAG.zip.
		arquivo = new Arquivo("EXPORTACAO_RPC_" + formulario.getTpExportacaoRpc().name() + ".zip", compactador.fecharRetornandoZip());
	}

	/**
	 * Writes the year with four digits and the month with two: 2024 and 3 give 202403.txt, and
	 * month 13 gives 202413.txt.
	 */
	private static String sufixo(Integer mes, Integer ano) {
		return String.format("%04d%02d", ano, mes) + ".txt";
	}

	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.EXPORTACAO_RPC;
	}

	@Override
	public String getParametros() {
		return "Tipo: " + formulario.getTpExportacaoRpc().name();
	}

	@Override
	public Arquivo getArquivoTarefa() {
		return arquivo;
	}

	@Override
	public Integer getProgresso() {
		return null;
	}

	@Override
	public void setSessao(ISessao sessao) {
		this.auxSession = (AuxSessionModel) sessao;
	}

	@Override
	public void setIdTarefa(Integer idTarefa) {
	}
}
