/*
 * Runs the Softprevi export as a managed task. setSessao must run first, because
 * executaTarefaGerenciada takes the connection and the entity code from that session.
 * executaTarefaGerenciada opens a single connection and loads the competence's calculations. From
 * those calculations it builds a map of distinct servants, and that map feeds the dependant,
 * averbação and leave files. Each private builder returns one CSV Arquivo made of a header row
 * plus data rows. The collected files are zipped after the connection closes, and the zip is kept
 * in arquivo for getArquivoTarefa.
 */
package es.solbetra.controlador.exportacao.atuarial.softprevi;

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
import es.solbetra.controlador.exportacao.atuarial.ExportacaoAtuarialConsultas;
import es.solbetra.controlador.exportacao.atuarial.sisprev.ExportacaoAtuarialSisprevRegistro;
import es.solbetra.controlador.exportacao.atuarial.sisprev.ExportacaoAtuarialSisprevUtils;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import es.solbetra.model.lancamento.averbacaotemposervico.SrhAverbacaoTempoServicoModel;
import es.solbetra.model.pessoa.SrhPessoaFamiliaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Softprevi actuarial export of the active servants of the own scheme (or of the chosen
 * previdência) with a homologated monthly calculation in the competence. Each chosen file is one CSV
 * in the zip: servants, salaries and contributions, salaries by verba, dependants, contribution time
 * before the bond (averbações counted for retirement) and leaves. A first load takes the salary
 * history and every leave up to the competence; otherwise only the competence's.
 */
public class SoftpreviTarefa implements TarefaGerenciavelComConexao {
	
	/**
	 * Stored by reference, so changes made to the form before execution are seen by the task.
	 */
	private FormularioSoftprevi formulario;
	/**
	 * Returned unchanged by getParametros and never parsed here.
	 */
	private String criteriosSelecao;
	/**
	 * Assigned only in setSessao. A null here fails at the first line of the try block.
	 */
	private AuxSessionModel auxSession;
	/**
	 * Null until executaTarefaGerenciada completes without an exception.
	 */
	private Arquivo arquivo;

	public SoftpreviTarefa(FormularioSoftprevi formulario, String criteriosSelecao) {
		this.formulario = formulario;
		this.criteriosSelecao = criteriosSelecao;
	}

	@Override
	public void executaTarefaGerenciada() {
		Competencia competencia = formulario.getCompetencia();
		Integer mes = competencia.getMes();
		Integer ano = competencia.getAno();
		// Boolean.TRUE.equals treats a null first-load flag as false.
		boolean historico = Boolean.TRUE.equals(formulario.isPrimeiraCargaServidor());
		// Every CSV and the zip use the same formatted competence, so each name differs from the
		// others only by its prefix.
		String sufixo = ExportacaoAtuarialConsultas.formatarCompetencia(mes, ano) + ".csv";
		List<Arquivo> arquivos = new ArrayList<Arquivo>();
		
		// try-with-resources closes the connection after all queries, including those inside the
		// averbação and leave builders. The zip is built afterwards from bytes already held in
		// memory.
		try (Conexao conexao = new Conexao(auxSession)) {
			List<SrhCalculoModel> calculosCompetencia = ExportacaoAtuarialConsultas.buscarCalculosMensais(conexao, auxSession.getCodEntidade(), mes, ano,
					ExportacaoAtuarialConsultas.tiposAtivos(), formulario.getIdPrevidencia());
			// An empty competence aborts the whole task, whichever files were chosen. No zip is
			// created and arquivo stays null.
			if (calculosCompetencia.isEmpty()) {
				throw new InconsistenciasException("Não há servidores com cálculo mensal homologado na competência " + mes + "/" + ano + ".");
			}
			// LinkedHashMap keeps the order of first insertion and holds one entry per id. For
			// example, calculations for ids 7, 3 and 7 give keys 7 and 3, with 7's value taken
			// from the last calculation.
			Map<Integer, SrhPessoaPublicaModel> servidores = new LinkedHashMap<Integer, SrhPessoaPublicaModel>();
			for (SrhCalculoModel calculo : calculosCompetencia) {
				// These keys later become the IN lists of the averbação and leave queries. They
				// also drive the lookups that fill MATRICULA and CPF.
				servidores.put(calculo.getPessoaPublica().getIdPessoaPublica(), calculo.getPessoaPublica());
			}
			
			if (Boolean.TRUE.equals(formulario.getGerarCadastroServidores())) {
				arquivos.add(arquivoServidores(calculosCompetencia, "SERVIDORES_" + sufixo));
			}
			// The history query runs at most once here, and both salary files share its result.
			if (Boolean.TRUE.equals(formulario.getGerarSalariosContribuicoes()) || Boolean.TRUE.equals(formulario.getGerarSalariosVerbas())) {
				// With a first load, this queries the calculations up to the competence. Otherwise
				// it reuses the list already loaded without issuing a second query.
				List<SrhCalculoModel> calculos = historico ? ExportacaoAtuarialConsultas.buscarCalculosMensaisAte(conexao, auxSession.getCodEntidade(), mes, ano,
						ExportacaoAtuarialConsultas.tiposAtivos(), formulario.getIdPrevidencia(), true) : calculosCompetencia;
				if (Boolean.TRUE.equals(formulario.getGerarSalariosContribuicoes())) {
					arquivos.add(arquivoSalariosContribuicoes(calculos, "SALARIOS_CONTRIBUICOES_" + sufixo));
				}
				if (Boolean.TRUE.equals(formulario.getGerarSalariosVerbas())) {
					arquivos.add(arquivoSalariosVerbas(calculos, "SALARIOS_VERBAS_" + sufixo));
				}
			}
			// Dependants come from each servant's already loaded family collection, so this file
			// issues no query of its own.
			if (Boolean.TRUE.equals(formulario.getGerarCadastroDependentes())) {
				arquivos.add(arquivoDependentes(servidores, "DEPENDENTES_" + sufixo));
			}
			if (Boolean.TRUE.equals(formulario.getGerarTempoContribuicaoAnterior())) {
				arquivos.add(arquivoTempoContribuicaoAnterior(conexao, servidores, "TEMPO_CONTRIBUICAO_ANTERIOR_" + sufixo));
			}
			if (Boolean.TRUE.equals(formulario.getGerarRegistroAfastamentos())) {
				arquivos.add(arquivoAfastamentos(conexao, servidores, competencia, historico, "AFASTAMENTOS_" + sufixo));
			}
		}
		
		// Entries go into the zip in the fixed order of the checks above. If no flag is TRUE, the
		// list stays empty.
		Compactador compactador = new Compactador();
		compactador.adicionarArquivos(arquivos);
		arquivo = new Arquivo("SOFTPREVI_" + ExportacaoAtuarialConsultas.formatarCompetencia(mes, ano) + ".zip", compactador.fecharRetornandoZip());
	}
	
	/**
	 * Writes one row per calculation, not per distinct servant. A person with two calculations in
	 * the competence therefore appears twice.
	 */
	private Arquivo arquivoServidores(List<SrhCalculoModel> calculos, String nome) {
		List<ExportacaoAtuarialSisprevRegistro> registros = new ArrayList<ExportacaoAtuarialSisprevRegistro>();
		// The remaining columns line up only if adicionarIdentificacao adds exactly the eight
		// fields that come before REMUNERACAO.
		registros.add(ExportacaoAtuarialConsultas.cabecalho("MATRICULA", "CPF", "NOME", "SEXO", "DATA_NASCIMENTO", "DATA_ADMISSAO", "TIPO", "CARGO", "REMUNERACAO"));
		for (SrhCalculoModel calculo : calculos) {
			ExportacaoAtuarialSisprevRegistro registro = new ExportacaoAtuarialSisprevRegistro();
			ExportacaoAtuarialConsultas.adicionarIdentificacao(registro, calculo.getPessoaPublica());
			registro.adicionarCampo(ExportacaoAtuarialConsultas.remuneracao(calculo));
			registros.add(registro);
		}
		return new Arquivo(nome, ExportacaoAtuarialSisprevUtils.converterParaBytes(registros));
	}
	
	/**
	 * Month and year come from each calculation's own competence, not from the form. In a first
	 * load, each history row therefore shows the month it belongs to.
	 */
	private Arquivo arquivoSalariosContribuicoes(List<SrhCalculoModel> calculos, String nome) {
		List<ExportacaoAtuarialSisprevRegistro> registros = new ArrayList<ExportacaoAtuarialSisprevRegistro>();
		registros.add(ExportacaoAtuarialConsultas.cabecalho("MATRICULA", "CPF", "MES", "ANO", "REMUNERACAO", "BASE_CONTRIBUICAO", "CONTRIBUICAO_SEGURADO", "CONTRIBUICAO_PATRONAL"));
		for (SrhCalculoModel calculo : calculos) {
			ExportacaoAtuarialSisprevRegistro registro = new ExportacaoAtuarialSisprevRegistro();
			registro.adicionarCampo(calculo.getPessoaPublica().getMatricula());
			registro.adicionarCampoNumerico(calculo.getPessoaPublica().getPessoaFisica().getCpf());
			registro.adicionarCampo(calculo.getCompetencia().getNrMesCompetencia());
			registro.adicionarCampo(calculo.getCompetencia().getNrAnoCompetencia());
			registro.adicionarCampo(ExportacaoAtuarialConsultas.remuneracao(calculo));
			registro.adicionarCampo(ExportacaoAtuarialConsultas.baseContribuicao(calculo));
			registro.adicionarCampo(ExportacaoAtuarialConsultas.contribuicaoSegurado(calculo));
			registro.adicionarCampo(ExportacaoAtuarialConsultas.contribuicaoPatronal(calculo));
			registros.add(registro);
		}
		return new Arquivo(nome, ExportacaoAtuarialSisprevUtils.converterParaBytes(registros));
	}
	
	/**
	 * Writes one row per qualifying item of each calculation. A calculation with no item list adds
	 * no rows.
	 */
	private Arquivo arquivoSalariosVerbas(List<SrhCalculoModel> calculos, String nome) {
		List<ExportacaoAtuarialSisprevRegistro> registros = new ArrayList<ExportacaoAtuarialSisprevRegistro>();
		registros.add(ExportacaoAtuarialConsultas.cabecalho("MATRICULA", "CPF", "MES", "ANO", "VERBA", "DESCRICAO", "TIPO", "VALOR"));
		for (SrhCalculoModel calculo : calculos) {
			if (calculo.getItens() == null) {
				continue;
			}
			for (SrhItemCalculoModel item : calculo.getItens()) {
				// Skips items that lack a verba or a value, and items that are neither vantagem
				// nor desconto. For example, items of 1000 (vantagem), 110 (desconto) and one of
				// another kind produce two rows.
				if (item.getVerba() == null || item.getValor() == null || !(item.getVerba().isVantagem() || item.getVerba().isDesconto())) {
					continue;
				}
				ExportacaoAtuarialSisprevRegistro registro = new ExportacaoAtuarialSisprevRegistro();
				registro.adicionarCampo(calculo.getPessoaPublica().getMatricula());
				registro.adicionarCampoNumerico(calculo.getPessoaPublica().getPessoaFisica().getCpf());
				registro.adicionarCampo(calculo.getCompetencia().getNrMesCompetencia());
				registro.adicionarCampo(calculo.getCompetencia().getNrAnoCompetencia());
				registro.adicionarCampo(item.getVerba().getNrVerba());
				registro.adicionarCampo(item.getVerba().getNmVerba(), 100);
				// Only vantagem or desconto items reach this line, so the else branch means
				// desconto. An item flagged as both is written as VANTAGEM.
				registro.adicionarCampo(item.getVerba().isVantagem() ? "VANTAGEM" : "DESCONTO");
				registro.adicionarCampo(item.getValor());
				registros.add(registro);
			}
		}
		return new Arquivo(nome, ExportacaoAtuarialSisprevUtils.converterParaBytes(registros));
	}
	
	/**
	 * Iterates distinct servants in map order. It skips servants with a null family collection and
	 * links that have no family member.
	 */
	private Arquivo arquivoDependentes(Map<Integer, SrhPessoaPublicaModel> servidores, String nome) {
		List<ExportacaoAtuarialSisprevRegistro> registros = new ArrayList<ExportacaoAtuarialSisprevRegistro>();
		registros.add(ExportacaoAtuarialConsultas.cabecalho("MATRICULA", "CPF_SERVIDOR", "CPF_DEPENDENTE", "NOME_DEPENDENTE", "SEXO", "DATA_NASCIMENTO", "PARENTESCO"));
		for (SrhPessoaPublicaModel servidor : servidores.values()) {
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
				// Enum values are written by name, and a missing sex or kinship writes a null
				// field.
				registro.adicionarCampo(familia.getPessoaFamiliar().getTpSexo() == null ? null : familia.getPessoaFamiliar().getTpSexo().name());
				registro.adicionarCampo(familia.getPessoaFamiliar().getDataNascimento());
				registro.adicionarCampo(familia.getTpGrauParentesco() == null ? null : familia.getTpGrauParentesco().name());
				registros.add(registro);
			}
		}
		return new Arquivo(nome, ExportacaoAtuarialSisprevUtils.converterParaBytes(registros));
	}
	
	@SuppressWarnings("unchecked")
	private Arquivo arquivoTempoContribuicaoAnterior(Conexao conexao, Map<Integer, SrhPessoaPublicaModel> servidores, String nome) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhAverbacaoTempoServicoModel.class);
		consulta.concatenar(" SELECT averbacao FROM SrhAverbacaoTempoServicoModel averbacao ");
		consulta.concatenar(" WHERE averbacao.pessoaPublica.idPessoaPublica IN (:idsPessoaPublica) ");
		consulta.concatenar(" AND averbacao.aposentadoria = :aposentadoria ");
		consulta.concatenar(" ORDER BY averbacao.dtInicio ");
		// The keys are copied into a list for the IN parameter. The map is never empty here,
		// because an empty competence has already thrown.
		consulta.adicionarParametro("idsPessoaPublica", new ArrayList<Integer>(servidores.keySet()));
		consulta.adicionarParametro("aposentadoria", Boolean.TRUE);
		
		List<ExportacaoAtuarialSisprevRegistro> registros = new ArrayList<ExportacaoAtuarialSisprevRegistro>();
		registros.add(ExportacaoAtuarialConsultas.cabecalho("MATRICULA", "CPF", "EMPRESA", "VINCULO", "DATA_INICIO", "DATA_FIM"));
		for (SrhAverbacaoTempoServicoModel averbacao : (List<SrhAverbacaoTempoServicoModel>) conexao.buscar(consulta)) {
			// This lookup always finds the servant, because the query's IN list is the map's own
			// key set.
			SrhPessoaPublicaModel servidor = servidores.get(averbacao.getPessoaPublica().getIdPessoaPublica());
			ExportacaoAtuarialSisprevRegistro registro = new ExportacaoAtuarialSisprevRegistro();
			registro.adicionarCampo(servidor.getMatricula());
			registro.adicionarCampoNumerico(servidor.getPessoaFisica().getCpf());
			registro.adicionarCampo(averbacao.getNomeEmpresa(), 100);
			registro.adicionarCampo(averbacao.getTpVinculoEmpregaticio() == null ? null : averbacao.getTpVinculoEmpregaticio().name());
			registro.adicionarCampo(averbacao.getDtInicio());
			registro.adicionarCampo(averbacao.getDtFim());
			registros.add(registro);
		}
		return new Arquivo(nome, ExportacaoAtuarialSisprevUtils.converterParaBytes(registros));
	}
	
	@SuppressWarnings("unchecked")
	private Arquivo arquivoAfastamentos(Conexao conexao, Map<Integer, SrhPessoaPublicaModel> servidores, Competencia competencia, boolean historico, String nome) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhAfastamentoModel.class);
		consulta.concatenar(" SELECT afastamento FROM SrhAfastamentoModel afastamento ");
		// The LEFT JOIN keeps leaves that have no type, and their type column is written as null.
		// The fetch loads each type together with its leave.
		consulta.concatenar(" LEFT JOIN FETCH afastamento.tipoAfastamento tipoAfastamento ");
		consulta.concatenar(" WHERE afastamento.pessoaPublica.idPessoaPublica IN (:idsPessoaPublica) ");
		consulta.concatenar(" AND afastamento.dtInicioAfastamento <= :dataFim ");
		if (!historico) {
			consulta.concatenar(" AND (afastamento.dtFinalAfastamento IS NULL OR afastamento.dtFinalAfastamento >= :dataInicio) ");
			// dataInicio is bound only when the clause that names it has been appended.
			consulta.adicionarParametro("dataInicio", competencia.getPrimeiroDia());
		}
		consulta.concatenar(" ORDER BY afastamento.dtInicioAfastamento ");
		consulta.adicionarParametro("idsPessoaPublica", new ArrayList<Integer>(servidores.keySet()));
		consulta.adicionarParametro("dataFim", competencia.getUltimoDia());
		
		List<ExportacaoAtuarialSisprevRegistro> registros = new ArrayList<ExportacaoAtuarialSisprevRegistro>();
		registros.add(ExportacaoAtuarialConsultas.cabecalho("MATRICULA", "CPF", "TIPO_AFASTAMENTO", "DATA_INICIO", "DATA_FIM", "SEM_VENCIMENTO"));
		for (SrhAfastamentoModel afastamento : (List<SrhAfastamentoModel>) conexao.buscar(consulta)) {
			SrhPessoaPublicaModel servidor = servidores.get(afastamento.getPessoaPublica().getIdPessoaPublica());
			ExportacaoAtuarialSisprevRegistro registro = new ExportacaoAtuarialSisprevRegistro();
			registro.adicionarCampo(servidor.getMatricula());
			registro.adicionarCampoNumerico(servidor.getPessoaFisica().getCpf());
			registro.adicionarCampo(afastamento.getTipoAfastamento() == null ? null : afastamento.getTipoAfastamento().getDescricaoTpAfastamento());
			registro.adicionarCampo(afastamento.getDtInicioAfastamento());
			registro.adicionarCampo(afastamento.getDtFinalAfastamento());
			// Writes S or N.
			registro.adicionarCampo(afastamento.isAfastamentoSemVencimento() ? "S" : "N");
			registros.add(registro);
		}
		return new Arquivo(nome, ExportacaoAtuarialSisprevUtils.converterParaBytes(registros));
	}

	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.EXPORTACAO_ATUARIAL_SOFTPREVI;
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
