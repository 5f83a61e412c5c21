/*
 * Runs as a managed task that builds the batch licence-premium CSV. The session must be set
 * through setSessao before executaTarefaGerenciada runs. That method opens its own Conexao, loads
 * the configuration and the current competência, lists the matrículas, works out each one's right,
 * and writes the rows that pass atendeFiltro. The file is built after the connection closes and is
 * returned by getArquivoTarefa, which returns null until a run completes.
 */
package es.solbetra.business.licencapremio.processarlicencapremiolote;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.common.gerenciadordetarefas.TarefaGerenciavelComConexao;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.dao.Conexao;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.controlador.cadastro.licencapremio.processarlote.FormularioListagemProcessarLicencaPremioEmLote;
import es.solbetra.controlador.cadastro.licencapremio.processarlote.PessoaParaLicencaPremioModelView;
import es.solbetra.controlador.cadastro.licencapremio.processarlote.ProcessarLicencaPremioEmlote;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhConfiguracaoLicencaPremioEmLoteModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TipoConsistenciaConfiguracaoLiencaPremioEmLoteType;
import es.solbetra.types.TpConsistenciaLicencaPremioType;

import java.util.ArrayList;
import java.util.List;

/**
 * Exports to CSV the list the screen shows: the matrículas of the configuration (or the one
 * chosen), with the right worked out for the current competência and narrowed by the screen's
 * consistency filter. With the detailed option the reason of each verdict is added.
 */
public class ExportarProcessarLicencaPremioEmLoteTarefa implements TarefaGerenciavelComConexao {

	private final FormularioListagemProcessarLicencaPremioEmLote formulario;
	private AuxSessionModel auxSession;
	private Arquivo arquivo;

	public ExportarProcessarLicencaPremioEmLoteTarefa(FormularioListagemProcessarLicencaPremioEmLote formulario) {
		this.formulario = formulario;
	}

	@Override
	public void executaTarefaGerenciada() {
		LicencaPremioEmLoteCsv csv = new LicencaPremioEmLoteCsv(formulario.isGerarCsvComLogoDetalhado());
		// The header has no extra column, matching the null extra value passed with each row
		// below.
		csv.cabecalho(null);
		// Try-with-resources closes the connection even when a step fails. In that case the
		// exception propagates and arquivo stays null.
		try (Conexao conexao = new Conexao(auxSession)) {
			ProcessarLicencaPremioEmLoteBO bo = new ProcessarLicencaPremioEmLoteBO(conexao, auxSession);
			SrhConfiguracaoLicencaPremioEmLoteModel configuracao = bo.buscarConfiguracaoLicencaPremioEmLotePorId(formulario.getIdConfiguracaoLicencaPremioEmLote());
			SrhCompetenciaModel competenciaAtual = new CompetenciaBO(new DaoBase(conexao, auxSession)).getCompetenciaAtual();

			// An empty list lets the query return every matrícula of the configuration, and one id
			// narrows it to the matrícula chosen on the screen.
			List<Integer> filtro = new ArrayList<Integer>();
			if (formulario.getIdPessoaPublica() != null) {
				filtro.add(formulario.getIdPessoaPublica());
			}
			List<SrhPessoaPublicaModel> pessoas = bo.listarPessoaPublicaParaLicencaPremio(configuracao, competenciaAtual, filtro);
			List<PessoaParaLicencaPremioModelView> resultado = new ProcessarLicencaPremioEmlote(auxSession)
					.instanciarListaEDefinirQuemTemDireitoAListaPessoasParaLicencaPremio(pessoas, configuracao, competenciaAtual, conexao);
			for (PessoaParaLicencaPremioModelView pessoa : resultado) {
				if (atendeFiltro(pessoa.getConsistencia())) {
					csv.linha(pessoa, null);
				}
			}
		}
		// The file is built after the connection block, once every row has been added. Its name
		// carries the current time, as in licenca_premio_lote_<yyyyMMddHHmmss>.csv.
		arquivo = csv.gerar("licenca_premio_lote");
	}

	/** Same narrowing as the screen: the consistent ones, or those not reached or lost. */
	private boolean atendeFiltro(TipoConsistenciaConfiguracaoLiencaPremioEmLoteType consistencia) {
		// With no filter every row is kept, including rows with no consistency.
		if (formulario.getTipoConsistencia() == null) {
			return true;
		}
		if (TpConsistenciaLicencaPremioType.TODOS_OK.equals(formulario.getTipoConsistencia())) {
			return TipoConsistenciaConfiguracaoLiencaPremioEmLoteType.CONSISTENTE.equals(consistencia);
		}
		return TipoConsistenciaConfiguracaoLiencaPremioEmLoteType.NAO_ATINGIDO.equals(consistencia)
				|| TipoConsistenciaConfiguracaoLiencaPremioEmLoteType.PERDIDO.equals(consistencia);
	}

	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.EXPORTACAO_LICENCA_PREMIO_LOTE;
	}

	@Override
	public String getParametros() {
		return "Exportação de licença-prêmio em lote - Configuração: " + formulario.getDescricaoConfiguracaoLicencaPremioEmLote()
				+ (formulario.getTipoConsistencia() == null ? "" : " - Filtro: " + formulario.getTipoConsistencia().name());
	}

	@Override
	public Arquivo getArquivoTarefa() {
		return arquivo;
	}

	@Override
	public Integer getProgresso() {
		// Null means no progress is reported during the run.
		return null;
	}

	@Override
	public void setSessao(ISessao sessao) {
		// This must be called before the task runs, because the Conexao and the BOs are built from
		// this session. The cast requires an AuxSessionModel.
		this.auxSession = (AuxSessionModel) sessao;
	}

	@Override
	public void setIdTarefa(Integer idTarefa) {
	}
}
