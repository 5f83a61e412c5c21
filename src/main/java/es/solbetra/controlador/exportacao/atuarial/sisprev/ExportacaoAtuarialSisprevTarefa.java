/*
 * Runs the Sisprev export in two stages. It first uses a Conexao only to find the entity's
 * SrhCompetenciaModel for the typed month and year, fails if there is none, and stores the record
 * in the form. It then calls the builders in the arquivos package, passing them the session and
 * either a Competencia with a kind filter or the form itself. Missing or invalid files are
 * dropped, an exception is raised if none remain, and the rest is zipped. setSessao must precede
 * executaTarefaGerenciada.
 */
package es.solbetra.controlador.exportacao.atuarial.sisprev;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.brucutu.model.Competencia;
import es.brucutu.utils.zip.Compactador;
import es.common.business.gerenciadortarefas.InconsistenciasException;
import es.common.business.security.AuxSessionModel;
import es.common.gerenciadordetarefas.TarefaGerenciavelComConexao;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.controlador.exportacao.atuarial.sisprev.arquivos.ExportacaoAtuarialSisprevContribuicoes;
import es.solbetra.controlador.exportacao.atuarial.sisprev.arquivos.ExportacaoAtuarialSisprevDependentes;
import es.solbetra.controlador.exportacao.atuarial.sisprev.arquivos.ExportacaoAtuarialSisprevFinaceiro;
import es.solbetra.controlador.exportacao.atuarial.sisprev.arquivos.ExportacaoAtuarialSisprevGuiaPrevidencia;
import es.solbetra.controlador.exportacao.atuarial.sisprev.arquivos.ExportacaoAtuarialSisprevPessoasSegurado;
import es.solbetra.controlador.exportacao.atuarial.sisprev.arquivos.ExportacaoAtuarialSisprevPessoasSeguradoExoneradosAfastados;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.types.TipoPessoaPublicaType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds the Sisprev files of the chosen competence and groups (insured people, dependants and
 * contributions of each group, plus the financial items, the contribution guide and the
 * dismissed/absent insured) and returns them in one zip.
 */
public class ExportacaoAtuarialSisprevTarefa implements TarefaGerenciavelComConexao {
	
	private ExportacaoAtuarialSisprevFormulario formulario;
	private AuxSessionModel auxSession;
	private Arquivo arquivo;

	public ExportacaoAtuarialSisprevTarefa(ExportacaoAtuarialSisprevFormulario formulario) {
		this.formulario = formulario;
	}

	@Override
	public void executaTarefaGerenciada() {
		// This connection serves only the competence lookup and is closed before any file is
		// built.
		try (Conexao conexao = new Conexao(auxSession)) {
			ConsultaComParametros consulta = new ConsultaComParametros(SrhCompetenciaModel.class);
			consulta.concatenar(" SELECT competencia FROM SrhCompetenciaModel competencia ");
			consulta.concatenar(" WHERE competencia.entidade.codEntidade = :codEntidade ");
			consulta.concatenar(" AND competencia.nrMesCompetencia = :mes AND competencia.nrAnoCompetencia = :ano ");
			consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
			consulta.adicionarParametro("mes", formulario.getMes());
			consulta.adicionarParametro("ano", formulario.getAno());
			// Yields null when no competence matches the entity, month and year, which the next
			// test turns into an error.
			SrhCompetenciaModel competenciaModel = conexao.buscarPrimeiroResultado(consulta);
			if (competenciaModel == null) {
				throw new InconsistenciasException("Competência " + formulario.getMes() + "/" + formulario.getAno() + " não encontrada.");
			}
			// Must happen before the three builders below that receive the formulario and may read
			// the competence from it.
			formulario.setCompetencia(competenciaModel);
		}
		
		// The constructor takes the year first and the month second.
		Competencia competencia = new Competencia(formulario.getAno(), formulario.getMes());
		List<Arquivo> arquivos = new ArrayList<Arquivo>();
		
		if (formulario.getGerarAtivos()) {
			arquivos.addAll(montarArquivosDoGrupo(competencia, ExportacaoAtuarialSisprevFormulario.obterTiposAtivos(), "ATIVOS"));
		}
		if (formulario.getGerarAposentados()) {
			arquivos.addAll(montarArquivosDoGrupo(competencia, Arrays.asList(TipoPessoaPublicaType.APOSENTADO), "APOSENTADOS"));
		}
		if (formulario.getGerarPensionistas()) {
			arquivos.addAll(montarArquivosDoGrupo(competencia, Arrays.asList(TipoPessoaPublicaType.PENSIONISTA), "PENSIONISTAS"));
		}
		// These three files are built on every run, even with no group chosen. So a run with every
		// switch off can still produce a zip if one of them is valid.
		arquivos.add(new ExportacaoAtuarialSisprevFinaceiro().montarArquivo(auxSession, formulario));
		arquivos.add(new ExportacaoAtuarialSisprevGuiaPrevidencia().montarArquivo(auxSession, formulario));
		arquivos.add(new ExportacaoAtuarialSisprevPessoasSeguradoExoneradosAfastados().montarArquivo(auxSession, formulario));
		
		// Drops files that a builder returned as null and files whose estaValido is false. Only
		// then is the result known to be empty.
		arquivos.removeIf(a -> a == null || !a.estaValido());
		if (arquivos.isEmpty()) {
			throw new InconsistenciasException("Não foram encontrados registros para a exportação Sisprev na competência informada.");
		}
		
		Compactador compactador = new Compactador();
		compactador.adicionarArquivos(arquivos);
		// The month is appended as a plain Integer without padding, so month 3 gives "SISPREV_3_"
		// followed by the year.
		arquivo = new Arquivo("SISPREV_" + formulario.getMes() + "_" + formulario.getAno() + ".zip", compactador.fecharRetornandoZip());
	}
	
	/**
	 * Builds the insured, dependants and contributions files of one group, in that order, all with
	 * the same prefix. Each builder gets its own filter object rather than one shared instance.
	 */
	private List<Arquivo> montarArquivosDoGrupo(Competencia competencia, List<TipoPessoaPublicaType> tipos, String prefixo) {
		List<Arquivo> arquivos = new ArrayList<Arquivo>();
		arquivos.add(new ExportacaoAtuarialSisprevPessoasSegurado().montarArquivo(auxSession, competencia, ExportacaoAtuarialSisprevFormulario.obterFiltroTiposPessoaPublica(tipos), prefixo));
		arquivos.add(new ExportacaoAtuarialSisprevDependentes().montarArquivo(auxSession, competencia, ExportacaoAtuarialSisprevFormulario.obterFiltroTiposPessoaPublica(tipos), prefixo));
		arquivos.add(new ExportacaoAtuarialSisprevContribuicoes().montarArquivo(auxSession, competencia, ExportacaoAtuarialSisprevFormulario.obterFiltroTiposPessoaPublica(tipos), prefixo));
		return arquivos;
	}

	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.EXPORTACAO_ATUARIAL_SISPREV;
	}

	@Override
	public String getParametros() {
		// Builds its description from the form, where the other two tasks return a string they
		// were given.
		StringBuilder sb = new StringBuilder();
		sb.append("Competência: ").append(formulario.getMes()).append("/").append(formulario.getAno()).append("\n");
		sb.append("Ativos: ").append(formulario.getGerarAtivos() ? "Sim" : "Não").append("\n");
		sb.append("Aposentados: ").append(formulario.getGerarAposentados() ? "Sim" : "Não").append("\n");
		sb.append("Pensionistas: ").append(formulario.getGerarPensionistas() ? "Sim" : "Não").append("\n");
		return sb.toString();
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
		// The session must be an AuxSessionModel, or the cast throws ClassCastException.
		auxSession = (AuxSessionModel) sessao;
	}

	@Override
	public void setIdTarefa(Integer idTarefa) {
	}
}
