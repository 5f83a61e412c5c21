/*
 * Runs each analysis picked in the screen's selector against the session's entity and returns the
 * resulting CSV files: a single one as is, two or more packed into one zip.
 * executaTarefaGerenciada opens a connection and resolves the competence from the chosen month and
 * year. For each selected item it calls analisarCadastroPessoaFisica, which loads the people,
 * groups them by CPF and writes one CSV row for each problem that inconsistencias reports.
 * setSessao must run before executaTarefaGerenciada, since the query and the connection read the
 * session. getProgresso and getArquivoTarefa expose the state that the run fills in.
 */
package es.solbetra.controlador.configuracao.analisarsistema;

import es.brucutu.front.ISessao;
import es.brucutu.front.seletor.ItemSeletor;
import es.brucutu.model.Arquivo;
import es.brucutu.utils.ValidaDocumento;
import es.brucutu.utils.zip.Compactador;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.common.gerenciadordetarefas.TarefaGerenciavelComConexao;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.types.TipoAnalisaSistemaTarefaType;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tarefa da análise do sistema: roda as análises escolhidas na tela e devolve um CSV por análise
 * (compactados quando há mais de um). A análise do cadastro de pessoa física aponta, por pessoa
 * com matrícula na entidade (todas, ou só as com matrícula ativa na competência), os dados
 * obrigatórios ausentes ou inválidos e os CPFs repetidos.
 */
public class AnalisarSistemaTarefa implements TarefaGerenciavelComConexao {

	/**
	 * Field separator of the CSV; texto swaps it for a comma inside free text so a name cannot
	 * shift the columns.
	 */
	private static final String SEPARADOR = ";";

	private final AnalisarSistemaModelView modelView;
	private AuxSessionModel auxSession;
	private Arquivo arquivo;
	/**
	 * Percentage of selected items already handled, from 0 to 100, for the task manager to poll.
	 */
	private Integer progresso = 0;

	public AnalisarSistemaTarefa(AnalisarSistemaModelView modelView) {
		this.modelView = modelView;
	}

	@Override
	public void executaTarefaGerenciada() {
		List<Arquivo> arquivos = new ArrayList<>();
		// try-with-resources closes the connection even when an analysis throws; packing the files
		// afterwards needs no connection.
		try (Conexao conexao = new Conexao(auxSession)) {
			DaoBase dao = new DaoBase(conexao.getEntityManager(), auxSession);
			SrhCompetenciaModel competencia = new CompetenciaBO(dao).getCompetencia(modelView.getMes(), modelView.getAno());
			// Without a stored competence a new model is built from month and year, so later code
			// always has a non-null competence to read bounds and numbers from.
			if (competencia == null) {
				competencia = new SrhCompetenciaModel(modelView.getMes(), modelView.getAno());
			}
			List<ItemSeletor> selecionados = modelView.getSeletorDeTarefa().getSelecionados();
			int feitas = 0;
			for (ItemSeletor item : selecionados) {
				// valueOf throws IllegalArgumentException for an id that is not a constant name,
				// so selector ids must be the enum constant names.
				TipoAnalisaSistemaTarefaType tipo = TipoAnalisaSistemaTarefaType.valueOf(item.getId());
				switch (tipo) {
				case CADASTRO_PESSOA_FISICA:
					arquivos.add(analisarCadastroPessoaFisica(dao, competencia, false));
					break;
				case CADASTRO_PESSOA_FISICA_MATRICULA:
					arquivos.add(analisarCadastroPessoaFisica(dao, competencia, true));
					break;
				// Other task types produce no file but still count toward progress.
				default:
					break;
				}
				feitas++;
				// Integer division: 2 of 3 items done gives 66; the final 100 is set after the
				// loop.
				progresso = feitas * 100 / selecionados.size();
			}
		}
		// No files leaves arquivo null.
		if (arquivos.size() == 1) {
			arquivo = arquivos.get(0);
		} else if (!arquivos.isEmpty()) {
			Compactador compactador = new Compactador();
			compactador.adicionarArquivos(arquivos);
			arquivo = new Arquivo("AnaliseSistema.zip", compactador.fecharRetornandoZip());
		}
		progresso = 100;
	}

	@SuppressWarnings("unchecked")
	private Arquivo analisarCadastroPessoaFisica(DaoBase dao, SrhCompetenciaModel competencia, boolean somenteMatriculaAtiva) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaFisicaModel.class);
		// DISTINCT keeps a person with several registrations in the entity from appearing once per
		// registration.
		consulta.concatenar(" SELECT DISTINCT pessoaFisica FROM SrhPessoaPublicaModel pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.pessoaFisica pessoaFisica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		// A registration counts as active when it started by the last day of the competence and
		// has no termination dated before its first day, so a termination within the month itself
		// still counts as active.
		if (somenteMatriculaAtiva) {
			consulta.concatenar(" AND pessoaPublica.dataInicio <= :ultimoDia ");
			consulta.concatenar(" AND NOT EXISTS (SELECT 1 FROM SrhRescisaoModel rescisao WHERE rescisao.pessoaPublica.idPessoaPublica = pessoaPublica.idPessoaPublica ");
			consulta.concatenar("   AND rescisao.dtRescisao < :primeiroDia) ");
			consulta.adicionarParametro("ultimoDia", competencia.getUltimoDia());
			consulta.adicionarParametro("primeiroDia", competencia.getPrimeiroDia());
		}
		List<SrhPessoaFisicaModel> pessoas = new ArrayList<SrhPessoaFisicaModel>(dao.buscar(consulta));
		// Sorting by person code, with a null code treated as 0, gives a stable row order.
		pessoas.sort((a, b) -> Integer.compare(a.getCodPessoa() == null ? 0 : a.getCodPessoa(), b.getCodPessoa() == null ? 0 : b.getCodPessoa()));

		// Keyed by the CPF digits only; blank CPFs are left out so people without CPF are not
		// reported as repeats of each other.
		Map<String, List<SrhPessoaFisicaModel>> pessoasPorCpf = new HashMap<>();
		for (SrhPessoaFisicaModel pessoa : pessoas) {
			String cpf = somenteDigitos(pessoa.getCpf());
			if (!cpf.isEmpty()) {
				pessoasPorCpf.computeIfAbsent(cpf, c -> new ArrayList<SrhPessoaFisicaModel>()).add(pessoa);
			}
		}

		StringBuilder csv = new StringBuilder();
		csv.append("CÓDIGO PESSOA").append(SEPARADOR).append("NOME").append(SEPARADOR).append("CPF").append(SEPARADOR).append("INCONSISTÊNCIA").append("\r\n");
		int quantidade = 0;
		for (SrhPessoaFisicaModel pessoa : pessoas) {
			for (String inconsistencia : inconsistencias(pessoa, pessoasPorCpf)) {
				csv.append(pessoa.getCodPessoa()).append(SEPARADOR).append(texto(pessoa.getNome())).append(SEPARADOR).append(texto(pessoa.getCpf()))
						.append(SEPARADOR).append(inconsistencia).append("\r\n");
				quantidade++;
			}
		}
		// With no inconsistency rows, the first three columns stay empty and the line gives how
		// many people were checked.
		if (quantidade == 0) {
			csv.append(SEPARADOR).append(SEPARADOR).append(SEPARADOR).append("Nenhuma inconsistência encontrada em ").append(pessoas.size())
					.append(" pessoa(s) física(s).").append("\r\n");
		}
		String nome = somenteMatriculaAtiva ? "AnaliseCadastroPessoaFisicaMatriculaAtiva_" : "AnaliseCadastroPessoaFisica_";
		// The month is zero-padded to two digits and the four-digit year follows, so month 3 gives
		// "03" before the year.
		return new Arquivo(nome + String.format("%02d", competencia.getNrMesCompetencia()) + competencia.getNrAnoCompetencia() + ".csv",
				csv.toString().getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Returns the messages in a fixed order, one per problem; an empty list means the record is
	 * complete.
	 */
	private List<String> inconsistencias(SrhPessoaFisicaModel pessoa, Map<String, List<SrhPessoaFisicaModel>> pessoasPorCpf) {
		List<String> resultado = new ArrayList<>();
		if (texto(pessoa.getNome()).isEmpty()) {
			resultado.add("Nome não informado");
		}
		String cpf = somenteDigitos(pessoa.getCpf());
		if (cpf.isEmpty()) {
			resultado.add("CPF não informado");
		} else {
			// The check runs on the digits only, so punctuation in the stored CPF does not fail
			// it.
			if (!ValidaDocumento.ehCpfValido(cpf)) {
				resultado.add("CPF inválido");
			}
			List<SrhPessoaFisicaModel> mesmoCpf = pessoasPorCpf.get(cpf);
			// The listed codes leave out the person itself: if persons 10 and 25 share a CPF, the
			// row for 10 names 25 and the row for 25 names 10.
			if (mesmoCpf != null && mesmoCpf.size() > 1) {
				StringBuilder outros = new StringBuilder();
				for (SrhPessoaFisicaModel outra : mesmoCpf) {
					if (!outra.getCodPessoa().equals(pessoa.getCodPessoa())) {
						outros.append(outros.length() == 0 ? "" : ", ").append(outra.getCodPessoa());
					}
				}
				resultado.add("CPF repetido nas pessoas " + outros);
			}
		}
		if (pessoa.getDataNascimento() == null) {
			resultado.add("Data de nascimento não informada");
		}
		if (pessoa.getTpSexo() == null) {
			resultado.add("Sexo não informado");
		}
		String pis = somenteDigitos(pessoa.getNrPisPasep());
		if (pis.isEmpty()) {
			resultado.add("PIS/PASEP não informado");
		} else if (pis.length() != 11) {
			resultado.add("PIS/PASEP deve ter 11 dígitos");
		}
		if (texto(pessoa.getNmMae()).isEmpty()) {
			resultado.add("Nome da mãe não informado");
		}
		if (pessoa.getTpRaca() == null) {
			resultado.add("Raça/cor não informada");
		}
		if (pessoa.getTipoNacionalidade() == null) {
			resultado.add("Nacionalidade não informada");
		}
		return resultado;
	}

	private static String somenteDigitos(String valor) {
		// Removes every non-digit; null gives an empty text.
		return valor == null ? "" : valor.replaceAll("\\D", "");
	}

	private static String texto(String valor) {
		// Trims, and turns null into an empty text.
		return valor == null ? "" : valor.trim().replace(SEPARADOR, ",");
	}

	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.ANALISAR_SISTEMA;
	}

	@Override
	public String getParametros() {
		StringBuilder parametros = new StringBuilder();
		// The month is not zero-padded here, unlike in the file name.
		parametros.append("Competência: ").append(modelView.getMes()).append("/").append(modelView.getAno()).append("\n");
		parametros.append("Tarefas: ");
		boolean primeira = true;
		for (ItemSeletor item : modelView.getSeletorDeTarefa().getSelecionados()) {
			// Falls back to the item id when it has no description.
			parametros.append(primeira ? "" : ", ").append(item.getDescricao() == null ? item.getId() : item.getDescricao());
			primeira = false;
		}
		return parametros.toString();
	}

	@Override
	public Arquivo getArquivoTarefa() {
		return arquivo;
	}

	@Override
	public Integer getProgresso() {
		return progresso;
	}

	@Override
	public void setSessao(ISessao sessao) {
		this.auxSession = (AuxSessionModel) sessao;
	}

	@Override
	public void setIdTarefa(Integer idTarefa) {
	}
}
