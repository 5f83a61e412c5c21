/*
 * Builds one Sprev CSV as a managed task, and setSessao must run before executaTarefaGerenciada.
 * executaTarefaGerenciada opens a single connection, and a switch on the file kind picks the
 * builder that returns a header row plus data rows. Snapshot builders go through
 * calculosDaCompetencia, which runs the monthly calculation query and then applies the lotação
 * filter in memory. Event builders run their own queries bounded by adicionarPeriodo and check
 * each row with pertenceAosFiltros. After the connection closes, a list holding only the header
 * aborts the task. Otherwise the file name is built from the kind and either the competence or the
 * period.
 */
package es.solbetra.controlador.exportacao.atuarial.sprev;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.brucutu.model.Competencia;
import es.common.business.gerenciadortarefas.InconsistenciasException;
import es.common.business.security.AuxSessionModel;
import es.common.gerenciadordetarefas.TarefaGerenciavelComConexao;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.controlador.exportacao.atuarial.ExportacaoAtuarialConsultas;
import es.solbetra.controlador.exportacao.atuarial.sisprev.ExportacaoAtuarialSisprevRegistro;
import es.solbetra.controlador.exportacao.atuarial.sisprev.ExportacaoAtuarialSisprevUtils;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.lancamento.SrhRescisaoModel;
import es.solbetra.model.lancamento.SrhTerminoAposentadoriaModel;
import es.solbetra.model.lancamento.SrhTerminoPensaoModel;
import es.solbetra.model.pessoa.SrhPessoaFamiliaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpPrevidenciaType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Sprev actuarial file of the chosen kind, of the chosen previdência (or the own scheme) and
 * lotação: the snapshots list the people with a homologated monthly calculation in the competence
 * (with remuneration, contribution base and contributions) or their dependants; the events list the
 * terminations, retirement ends and pension ends dated in the period.
 */
public class SprevTarefa implements TarefaGerenciavelComConexao {
	
	/**
	 * Stored by reference and read at run time.
	 */
	private FormularioSprev formulario;
	/**
	 * Returned unchanged by getParametros.
	 */
	private String criteriosSelecao;
	/**
	 * Assigned only in setSessao and dereferenced both for the connection and for codEntidade.
	 */
	private AuxSessionModel auxSession;
	/**
	 * Null until a run completes without an exception.
	 */
	private Arquivo arquivo;

	public SprevTarefa(FormularioSprev formulario, String criteriosSelecao) {
		this.formulario = formulario;
		this.criteriosSelecao = criteriosSelecao;
	}

	@Override
	public void executaTarefaGerenciada() {
		// If the kind is null, the switch below throws NullPointerException before any query runs.
		TpGeracaoAtuarialSprevType tipo = formulario.getTpGeracaoAtuarialSprevType();
		List<ExportacaoAtuarialSisprevRegistro> registros;
		String periodo;
		// The connection closes once the builder returns. The name and bytes are produced
		// afterwards from the list already in memory.
		try (Conexao conexao = new Conexao(auxSession)) {
			switch (tipo) {
			case SERVIDORES_ATIVOS:
				registros = registrosPessoas(conexao, ExportacaoAtuarialConsultas.tiposAtivos());
				break;
			case APOSENTADOS:
				registros = registrosPessoas(conexao, Arrays.asList(TipoPessoaPublicaType.APOSENTADO));
				break;
			case PENSIONISTAS:
				registros = registrosPessoas(conexao, Arrays.asList(TipoPessoaPublicaType.PENSIONISTA));
				break;
			case DEPENDENTES:
				registros = registrosDependentes(conexao);
				break;
			case SERVIDORES_FALECIDOS_EXONERADOS:
				registros = registrosRescisoes(conexao);
				break;
			case APOSENTADOS_FALECIDOS:
				registros = registrosTerminosAposentadoria(conexao);
				break;
			// Every kind not named above builds the pension-end file.
			default:
				registros = registrosTerminosPensao(conexao);
				break;
			}
		}
		// Every builder puts the header first, so a size of 1 means there are no data rows. The
		// task throws rather than writing an empty file.
		if (registros.size() <= 1) {
			throw new InconsistenciasException("Não há registros para o arquivo Sprev " + tipo.getDescription() + " com os filtros informados.");
		}
		// Snapshot names carry one competence. Event names join the initial and final competences
		// with an underscore.
		if (ehSnapshot(tipo)) {
			periodo = ExportacaoAtuarialConsultas.formatarCompetencia(formulario.getMes(), formulario.getAno());
		} else {
			periodo = ExportacaoAtuarialConsultas.formatarCompetencia(formulario.getCompetenciaInicial().getMes(), formulario.getCompetenciaInicial().getAno())
					+ "_" + ExportacaoAtuarialConsultas.formatarCompetencia(formulario.getCompetenciaFinal().getMes(), formulario.getCompetenciaFinal().getAno());
		}
		arquivo = new Arquivo("SPREV_" + tipo.name() + "_" + periodo + ".csv", ExportacaoAtuarialSisprevUtils.converterParaBytes(registros));
	}
	
	/**
	 * Returns true for the four kinds listed here, which are snapshot files read from monthly
	 * calculations. Every other kind is an event file.
	 */
	private boolean ehSnapshot(TpGeracaoAtuarialSprevType tipo) {
		return TpGeracaoAtuarialSprevType.SERVIDORES_ATIVOS.equals(tipo) || TpGeracaoAtuarialSprevType.APOSENTADOS.equals(tipo)
				|| TpGeracaoAtuarialSprevType.PENSIONISTAS.equals(tipo) || TpGeracaoAtuarialSprevType.DEPENDENTES.equals(tipo);
	}
	
	/**
	 * The previdência filter goes into the query. The lotação filter runs in memory only when a
	 * local is chosen and keeps the query order. Example: calculations for ids 5, 8 and 9 with
	 * lotação ids {8, 12} return only id 8's calculation.
	 */
	private List<SrhCalculoModel> calculosDaCompetencia(Conexao conexao, List<TipoPessoaPublicaType> tipos) {
		List<SrhCalculoModel> calculos = ExportacaoAtuarialConsultas.buscarCalculosMensais(conexao, auxSession.getCodEntidade(), formulario.getMes(), formulario.getAno(), tipos, formulario.getIdPrevidencia());
		if (formulario.getIdLocalExercicio() == null) {
			return calculos;
		}
		Set<Integer> daLotacao = pessoasDaLotacao(conexao);
		List<SrhCalculoModel> filtrados = new ArrayList<SrhCalculoModel>();
		for (SrhCalculoModel calculo : calculos) {
			if (daLotacao.contains(calculo.getPessoaPublica().getIdPessoaPublica())) {
				filtrados.add(calculo);
			}
		}
		return filtrados;
	}
	
	@SuppressWarnings("unchecked")
	private Set<Integer> pessoasDaLotacao(Conexao conexao) {
		ConsultaComParametros consulta = new ConsultaComParametros(Integer.class);
		consulta.concatenar(" SELECT DISTINCT localExercicio.pessoaPublica.idPessoaPublica FROM SrhPessoaPublicaLocalExercicioModel localExercicio ");
		consulta.concatenar(" WHERE localExercicio.localExercicio.idLocalExercicio = :idLocalExercicio ");
		consulta.adicionarParametro("idLocalExercicio", formulario.getIdLocalExercicio());
		return new HashSet<Integer>(conexao.buscar(consulta));
	}
	
	/**
	 * Applies the checks in order. First the person must be in the lotação, unless the set is
	 * null. Next the person must have a previdência. Finally the person must match the chosen id,
	 * or be RPPS when no id was chosen. Example: an RPPS person with previdência 4 passes with no
	 * id chosen and fails with id 2.
	 */
	private boolean pertenceAosFiltros(SrhPessoaPublicaModel pessoaPublica, Set<Integer> daLotacao) {
		if (daLotacao != null && !daLotacao.contains(pessoaPublica.getIdPessoaPublica())) {
			return false;
		}
		if (pessoaPublica.getPrevidencia() == null) {
			return false;
		}
		if (formulario.getIdPrevidencia() != null) {
			return formulario.getIdPrevidencia().equals(pessoaPublica.getPrevidencia().getIdPrevidencia());
		}
		return TpPrevidenciaType.RPPS.equals(pessoaPublica.getTpPrevidencia());
	}
	
	/**
	 * Active servants, retirees and pensioners all share this header and produce one row per
	 * calculation.
	 */
	private List<ExportacaoAtuarialSisprevRegistro> registrosPessoas(Conexao conexao, List<TipoPessoaPublicaType> tipos) {
		List<ExportacaoAtuarialSisprevRegistro> registros = new ArrayList<ExportacaoAtuarialSisprevRegistro>();
		registros.add(ExportacaoAtuarialConsultas.cabecalho("MATRICULA", "CPF", "NOME", "SEXO", "DATA_NASCIMENTO", "DATA_INICIO", "TIPO", "CARGO",
				"REMUNERACAO", "BASE_CONTRIBUICAO", "CONTRIBUICAO_SEGURADO", "CONTRIBUICAO_PATRONAL"));
		for (SrhCalculoModel calculo : calculosDaCompetencia(conexao, tipos)) {
			ExportacaoAtuarialSisprevRegistro registro = new ExportacaoAtuarialSisprevRegistro();
			ExportacaoAtuarialConsultas.adicionarIdentificacao(registro, calculo.getPessoaPublica());
			registro.adicionarCampo(ExportacaoAtuarialConsultas.remuneracao(calculo));
			registro.adicionarCampo(ExportacaoAtuarialConsultas.baseContribuicao(calculo));
			registro.adicionarCampo(ExportacaoAtuarialConsultas.contribuicaoSegurado(calculo));
			registro.adicionarCampo(ExportacaoAtuarialConsultas.contribuicaoPatronal(calculo));
			registros.add(registro);
		}
		return registros;
	}
	
	/**
	 * Takes only active servants' calculations, so dependants of retirees and pensioners never
	 * appear. The loop runs once per calculation, so a person with two calculations would have
	 * their dependants listed twice.
	 */
	private List<ExportacaoAtuarialSisprevRegistro> registrosDependentes(Conexao conexao) {
		List<ExportacaoAtuarialSisprevRegistro> registros = new ArrayList<ExportacaoAtuarialSisprevRegistro>();
		registros.add(ExportacaoAtuarialConsultas.cabecalho("MATRICULA", "CPF_SERVIDOR", "CPF_DEPENDENTE", "NOME_DEPENDENTE", "SEXO", "DATA_NASCIMENTO", "PARENTESCO"));
		for (SrhCalculoModel calculo : calculosDaCompetencia(conexao, ExportacaoAtuarialConsultas.tiposAtivos())) {
			SrhPessoaPublicaModel servidor = calculo.getPessoaPublica();
			if (servidor.getPessoaFisica().getPessoaFamiliaCollection() == null) {
				continue;
			}
			for (SrhPessoaFamiliaModel familia : servidor.getPessoaFisica().getPessoaFamiliaCollection()) {
				if (familia.getPessoaFamiliar() == null) {
					continue;
				}
				ExportacaoAtuarialSisprevRegistro registro = new ExportacaoAtuarialSisprevRegistro();
				registro.adicionarCampo(servidor.getMatricula());
				registro.adicionarCampoNumerico(servidor.getPessoaFisica().getCpf());
				registro.adicionarCampoNumerico(familia.getPessoaFamiliar().getCpf());
				registro.adicionarCampo(familia.getPessoaFamiliar().getNome(), 100);
				registro.adicionarCampo(familia.getPessoaFamiliar().getTpSexo() == null ? null : familia.getPessoaFamiliar().getTpSexo().name());
				registro.adicionarCampo(familia.getPessoaFamiliar().getDataNascimento());
				registro.adicionarCampo(familia.getTpGrauParentesco() == null ? null : familia.getTpGrauParentesco().name());
				registros.add(registro);
			}
		}
		return registros;
	}
	
	@SuppressWarnings("unchecked")
	private List<ExportacaoAtuarialSisprevRegistro> registrosRescisoes(Conexao conexao) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhRescisaoModel.class);
		consulta.concatenar(" SELECT rescisao FROM SrhRescisaoModel rescisao ");
		consulta.concatenar(" JOIN FETCH rescisao.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN FETCH pessoaPublica.pessoaFisica pessoaFisica ");
		consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND pessoaPublica.tipoPessoaPublica NOT IN (:aposentado, :pensionista) ");
		consulta.concatenar(" AND rescisao.dtRescisao BETWEEN :dataInicio AND :dataFim ");
		consulta.concatenar(" ORDER BY rescisao.dtRescisao ");
		// Also binds codEntidade, which the WHERE clause uses.
		adicionarPeriodo(consulta);
		consulta.adicionarParametro("aposentado", TipoPessoaPublicaType.APOSENTADO);
		consulta.adicionarParametro("pensionista", TipoPessoaPublicaType.PENSIONISTA);
		
		// Lotação ids are loaded only when a local is chosen. Null makes pertenceAosFiltros skip
		// that test.
		Set<Integer> daLotacao = formulario.getIdLocalExercicio() == null ? null : pessoasDaLotacao(conexao);
		List<ExportacaoAtuarialSisprevRegistro> registros = new ArrayList<ExportacaoAtuarialSisprevRegistro>();
		registros.add(ExportacaoAtuarialConsultas.cabecalho("MATRICULA", "CPF", "NOME", "SEXO", "DATA_NASCIMENTO", "DATA_INICIO", "TIPO", "CARGO", "DATA_RESCISAO", "DATA_OBITO", "MOTIVO"));
		for (SrhRescisaoModel rescisao : (List<SrhRescisaoModel>) conexao.buscar(consulta)) {
			if (!pertenceAosFiltros(rescisao.getPessoaPublica(), daLotacao)) {
				continue;
			}
			ExportacaoAtuarialSisprevRegistro registro = new ExportacaoAtuarialSisprevRegistro();
			ExportacaoAtuarialConsultas.adicionarIdentificacao(registro, rescisao.getPessoaPublica());
			registro.adicionarCampo(rescisao.getDtRescisao());
			registro.adicionarCampo(rescisao.getDataObito());
			// A death date marks the row as FALECIMENTO. Without one, the row is EXONERACAO.
			registro.adicionarCampo(rescisao.getDataObito() != null ? "FALECIMENTO" : "EXONERACAO");
			registros.add(registro);
		}
		return registros;
	}
	
	@SuppressWarnings("unchecked")
	private List<ExportacaoAtuarialSisprevRegistro> registrosTerminosAposentadoria(Conexao conexao) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhTerminoAposentadoriaModel.class);
		consulta.concatenar(" SELECT termino FROM SrhTerminoAposentadoriaModel termino ");
		consulta.concatenar(" JOIN FETCH termino.aposentado pessoaPublica ");
		consulta.concatenar(" JOIN FETCH pessoaPublica.pessoaFisica pessoaFisica ");
		consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND termino.dtTermino BETWEEN :dataInicio AND :dataFim ");
		consulta.concatenar(" ORDER BY termino.dtTermino ");
		adicionarPeriodo(consulta);
		
		Set<Integer> daLotacao = formulario.getIdLocalExercicio() == null ? null : pessoasDaLotacao(conexao);
		List<ExportacaoAtuarialSisprevRegistro> registros = new ArrayList<ExportacaoAtuarialSisprevRegistro>();
		registros.add(ExportacaoAtuarialConsultas.cabecalho("MATRICULA", "CPF", "NOME", "SEXO", "DATA_NASCIMENTO", "DATA_INICIO", "TIPO", "CARGO", "DATA_TERMINO", "MOTIVO"));
		for (SrhTerminoAposentadoriaModel termino : (List<SrhTerminoAposentadoriaModel>) conexao.buscar(consulta)) {
			if (!pertenceAosFiltros(termino.getAposentado(), daLotacao)) {
				continue;
			}
			ExportacaoAtuarialSisprevRegistro registro = new ExportacaoAtuarialSisprevRegistro();
			ExportacaoAtuarialConsultas.adicionarIdentificacao(registro, termino.getAposentado());
			registro.adicionarCampo(termino.getDtTermino());
			registro.adicionarCampo(termino.getTipoMotivo() == null ? null : termino.getTipoMotivo().name());
			registros.add(registro);
		}
		return registros;
	}
	
	@SuppressWarnings("unchecked")
	private List<ExportacaoAtuarialSisprevRegistro> registrosTerminosPensao(Conexao conexao) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhTerminoPensaoModel.class);
		consulta.concatenar(" SELECT termino FROM SrhTerminoPensaoModel termino ");
		consulta.concatenar(" JOIN FETCH termino.pensionista pessoaPublica ");
		consulta.concatenar(" JOIN FETCH pessoaPublica.pessoaFisica pessoaFisica ");
		consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND termino.dtTermino BETWEEN :dataInicio AND :dataFim ");
		consulta.concatenar(" ORDER BY termino.dtTermino ");
		adicionarPeriodo(consulta);
		
		Set<Integer> daLotacao = formulario.getIdLocalExercicio() == null ? null : pessoasDaLotacao(conexao);
		List<ExportacaoAtuarialSisprevRegistro> registros = new ArrayList<ExportacaoAtuarialSisprevRegistro>();
		registros.add(ExportacaoAtuarialConsultas.cabecalho("MATRICULA", "CPF", "NOME", "SEXO", "DATA_NASCIMENTO", "DATA_INICIO", "TIPO", "CARGO", "DATA_TERMINO", "MOTIVO"));
		for (SrhTerminoPensaoModel termino : (List<SrhTerminoPensaoModel>) conexao.buscar(consulta)) {
			if (!pertenceAosFiltros(termino.getPensionista(), daLotacao)) {
				continue;
			}
			ExportacaoAtuarialSisprevRegistro registro = new ExportacaoAtuarialSisprevRegistro();
			ExportacaoAtuarialConsultas.adicionarIdentificacao(registro, termino.getPensionista());
			registro.adicionarCampo(termino.getDtTermino());
			registro.adicionarCampo(termino.getTipoMotivoTerminoPensao() == null ? null : termino.getTipoMotivoTerminoPensao().name());
			registros.add(registro);
		}
		return registros;
	}
	
	/**
	 * Binds the three names that every event query uses. BETWEEN makes the range inclusive, so
	 * initial January and final March cover the first day of January through the last day of
	 * March.
	 */
	private void adicionarPeriodo(ConsultaComParametros consulta) {
		Competencia inicial = formulario.getCompetenciaInicial();
		Competencia finalPeriodo = formulario.getCompetenciaFinal();
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.adicionarParametro("dataInicio", inicial.getPrimeiroDia());
		consulta.adicionarParametro("dataFim", finalPeriodo.getUltimoDia());
	}

	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.EXPORTACAO_ATUARIAL_SPREV;
	}

	@Override
	public String getParametros() {
		return criteriosSelecao;
	}

	@Override
	public Arquivo getArquivoTarefa() {
		return arquivo;
	}

	/**
	 * The task reports no progress value.
	 */
	@Override
	public Integer getProgresso() {
		return null;
	}

	/**
	 * The session must be an AuxSessionModel, otherwise this cast throws ClassCastException.
	 */
	@Override
	public void setSessao(ISessao sessao) {
		auxSession = (AuxSessionModel) sessao;
	}

	/**
	 * The task id is ignored.
	 */
	@Override
	public void setIdTarefa(Integer idTarefa) {
	}
}
