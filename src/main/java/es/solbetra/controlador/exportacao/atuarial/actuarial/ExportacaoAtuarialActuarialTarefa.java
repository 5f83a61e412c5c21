/*
 * Builds the Actuarial export as a managed task, once setSessao has given it the session that
 * supplies the connection and the entity code. executaTarefaGerenciada opens one Conexao and calls
 * montarArquivo for each chosen group. montarArquivo queries through ExportacaoAtuarialConsultas
 * and formats lines with the Sisprev registro and utils. Groups with no calculations give no file,
 * and the files that remain are zipped into the result that getArquivoTarefa returns.
 */
package es.solbetra.controlador.exportacao.atuarial.actuarial;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.brucutu.utils.zip.Compactador;
import es.common.business.gerenciadortarefas.InconsistenciasException;
import es.common.business.security.AuxSessionModel;
import es.common.gerenciadordetarefas.TarefaGerenciavelComConexao;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.dao.Conexao;
import es.solbetra.controlador.exportacao.atuarial.ExportacaoAtuarialConsultas;
import es.solbetra.controlador.exportacao.atuarial.sisprev.ExportacaoAtuarialSisprevRegistro;
import es.solbetra.controlador.exportacao.atuarial.sisprev.ExportacaoAtuarialSisprevUtils;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.types.TipoPessoaPublicaType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Actuarial export in the Actuarial layout: one CSV per chosen group (active servants, retirees,
 * pensioners of the own scheme) with one line per person with a homologated monthly calculation in
 * the competence: identification, then remuneration, contribution base and the insured and employer
 * contributions. The files come in one zip.
 */
public class ExportacaoAtuarialActuarialTarefa implements TarefaGerenciavelComConexao {
	
	private ExportacaoAtuarialActuarialFormulario formulario;
	private String criteriosSelecao;
	private AuxSessionModel auxSession;
	/**
	 * Stays null until a run finishes; a run that throws leaves it unset.
	 */
	private Arquivo arquivo;

	public ExportacaoAtuarialActuarialTarefa(ExportacaoAtuarialActuarialFormulario formulario, String criteriosSelecao) {
		this.formulario = formulario;
		this.criteriosSelecao = criteriosSelecao;
	}

	@Override
	public void executaTarefaGerenciada() {
		// Turns the screen's MesType into the integer month that the queries and the file names
		// use.
		Integer mes = formulario.getMes().getValue();
		Integer ano = formulario.getAno();
		List<Arquivo> arquivos = new ArrayList<Arquivo>();
		// The try-with-resources closes the connection once the three groups are read, before the
		// zip is built, since zipping needs no database.
		try (Conexao conexao = new Conexao(auxSession)) {
			// Boolean.TRUE.equals lets a null switch count as false instead of throwing on
			// unboxing.
			if (Boolean.TRUE.equals(formulario.getGerarAtivos())) {
				arquivos.add(montarArquivo(conexao, mes, ano, ExportacaoAtuarialConsultas.tiposAtivos(), "ATIVOS"));
			}
			if (Boolean.TRUE.equals(formulario.getGerarAposentados())) {
				arquivos.add(montarArquivo(conexao, mes, ano, Arrays.asList(TipoPessoaPublicaType.APOSENTADO), "APOSENTADOS"));
			}
			if (Boolean.TRUE.equals(formulario.getGerarPensionistas())) {
				arquivos.add(montarArquivo(conexao, mes, ano, Arrays.asList(TipoPessoaPublicaType.PENSIONISTA), "PENSIONISTAS"));
			}
		}
		// montarArquivo returns null for a group with no calculations, so that group adds no
		// header-only CSV. For example, with ativos and aposentados chosen and no retiree
		// calculations, the zip holds only the ATIVOS file.
		arquivos.removeIf(a -> a == null);
		// Reached when no group is chosen or every chosen group is empty; the exception leaves
		// arquivo null.
		if (arquivos.isEmpty()) {
			throw new InconsistenciasException("Não há registros para a exportação atuarial na competência informada.");
		}
		Compactador compactador = new Compactador();
		compactador.adicionarArquivos(arquivos);
		arquivo = new Arquivo("ATUARIAL_ACTUARIAL_" + ExportacaoAtuarialConsultas.formatarCompetencia(mes, ano) + ".zip", compactador.fecharRetornandoZip());
	}
	
	/**
	 * Passes null as the last query argument, in the place where the Banco do Brasil task passes
	 * the chosen previdência.
	 */
	private Arquivo montarArquivo(Conexao conexao, Integer mes, Integer ano, List<TipoPessoaPublicaType> tipos, String grupo) {
		List<SrhCalculoModel> calculos = ExportacaoAtuarialConsultas.buscarCalculosMensais(conexao, auxSession.getCodEntidade(), mes, ano, tipos, null);
		if (calculos.isEmpty()) {
			return null;
		}
		List<ExportacaoAtuarialSisprevRegistro> registros = new ArrayList<ExportacaoAtuarialSisprevRegistro>();
		// The header has twelve names, and the four adicionarCampo calls below must keep the order
		// of the last four: remuneration, base, insured and employer contributions.
		registros.add(ExportacaoAtuarialConsultas.cabecalho("MATRICULA", "CPF", "NOME", "SEXO", "DATA_NASCIMENTO", "DATA_INICIO", "TIPO", "CARGO",
				"REMUNERACAO", "BASE_CONTRIBUICAO", "CONTRIBUICAO_SEGURADO", "CONTRIBUICAO_PATRONAL"));
		for (SrhCalculoModel calculo : calculos) {
			ExportacaoAtuarialSisprevRegistro registro = new ExportacaoAtuarialSisprevRegistro();
			ExportacaoAtuarialConsultas.adicionarIdentificacao(registro, calculo.getPessoaPublica());
			registro.adicionarCampo(ExportacaoAtuarialConsultas.remuneracao(calculo));
			registro.adicionarCampo(ExportacaoAtuarialConsultas.baseContribuicao(calculo));
			registro.adicionarCampo(ExportacaoAtuarialConsultas.contribuicaoSegurado(calculo));
			registro.adicionarCampo(ExportacaoAtuarialConsultas.contribuicaoPatronal(calculo));
			registros.add(registro);
		}
		// For example, the ativos group gives "ATIVOS_" followed by the formatted competence and
		// ".csv".
		return new Arquivo(grupo + "_" + ExportacaoAtuarialConsultas.formatarCompetencia(mes, ano) + ".csv", ExportacaoAtuarialSisprevUtils.converterParaBytes(registros));
	}

	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.EXPORTACAO_ATUARIAL_ACTUARIAL;
	}

	@Override
	public String getParametros() {
		return criteriosSelecao;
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
