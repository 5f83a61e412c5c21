/*
 * Writes one CSV for the competence that CompetenciaBO reports as current, not one typed on the
 * screen. Within one connection it picks the kinds of person from the form's switch and loads the
 * monthly calculations for those kinds and the form's previdência. It then writes a header and one
 * line per calculation and keeps the file for getArquivoTarefa. setSessao must run first, because
 * the connection, the competence lookup and the entity code all come from the session.
 */
package es.solbetra.controlador.exportacao.atuarial.bancodobrasil;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.common.business.gerenciadortarefas.InconsistenciasException;
import es.common.business.security.AuxSessionModel;
import es.common.gerenciadordetarefas.TarefaGerenciavelComConexao;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.dao.Conexao;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.controlador.exportacao.atuarial.ExportacaoAtuarialConsultas;
import es.solbetra.controlador.exportacao.atuarial.sisprev.ExportacaoAtuarialSisprevRegistro;
import es.solbetra.controlador.exportacao.atuarial.sisprev.ExportacaoAtuarialSisprevUtils;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.types.TipoPessoaPublicaType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Banco do Brasil actuarial file of the current competence: active servants (identification,
 * remuneration, contribution base, insured and employer contributions) or retirees and pensioners
 * (identification, benefit and contribution), one line per person with a homologated monthly
 * calculation.
 */
public class ExportacaoAtuarialBancoBrasilTarefa implements TarefaGerenciavelComConexao {
	
	private ExportacaoAtuarialBancoBrasilFormulario formulario;
	private String criteriosSelecao;
	private AuxSessionModel auxSession;
	private Arquivo arquivo;

	public ExportacaoAtuarialBancoBrasilTarefa(ExportacaoAtuarialBancoBrasilFormulario formulario, String criteriosSelecao) {
		this.formulario = formulario;
		this.criteriosSelecao = criteriosSelecao;
	}

	@Override
	public void executaTarefaGerenciada() {
		try (Conexao conexao = new Conexao(auxSession)) {
			// The competence is resolved at run time, so two runs on either side of a competence
			// change export different months.
			SrhCompetenciaModel competencia = new CompetenciaBO(auxSession, conexao).getCompetenciaAtual();
			Integer mes = competencia.getNrMesCompetencia();
			Integer ano = competencia.getNrAnoCompetencia();
			boolean ativos = Boolean.TRUE.equals(formulario.getGerarServidoresAtivos());
			
			// Retirees and pensioners share one file here, while the Actuarial task gives each its
			// own.
			List<TipoPessoaPublicaType> tipos = ativos ? ExportacaoAtuarialConsultas.tiposAtivos() : Arrays.asList(TipoPessoaPublicaType.APOSENTADO, TipoPessoaPublicaType.PENSIONISTA);
			List<SrhCalculoModel> calculos = ExportacaoAtuarialConsultas.buscarCalculosMensais(conexao, auxSession.getCodEntidade(), mes, ano, tipos, formulario.getIdPrevidencia());
			// With no calculations it throws before arquivo is set, so the task yields no file.
			if (calculos.isEmpty()) {
				throw new InconsistenciasException("Não há registros para a exportação atuarial na competência atual.");
			}
			
			List<ExportacaoAtuarialSisprevRegistro> registros = new ArrayList<ExportacaoAtuarialSisprevRegistro>();
			// The active header has twelve columns and the other has ten. The loop below adds the
			// two extra fields under the same ativos test, so the columns line up.
			if (ativos) {
				registros.add(ExportacaoAtuarialConsultas.cabecalho("MATRICULA", "CPF", "NOME", "SEXO", "DATA_NASCIMENTO", "DATA_ADMISSAO", "TIPO", "CARGO",
						"REMUNERACAO", "BASE_CONTRIBUICAO", "CONTRIBUICAO_SEGURADO", "CONTRIBUICAO_PATRONAL"));
			} else {
				registros.add(ExportacaoAtuarialConsultas.cabecalho("MATRICULA", "CPF", "NOME", "SEXO", "DATA_NASCIMENTO", "DATA_INICIO_BENEFICIO", "TIPO", "CARGO",
						"VALOR_BENEFICIO", "CONTRIBUICAO"));
			}
			for (SrhCalculoModel calculo : calculos) {
				ExportacaoAtuarialSisprevRegistro registro = new ExportacaoAtuarialSisprevRegistro();
				ExportacaoAtuarialConsultas.adicionarIdentificacao(registro, calculo.getPessoaPublica());
				// Fills REMUNERACAO for active servants and VALOR_BENEFICIO for retirees and
				// pensioners.
				registro.adicionarCampo(ExportacaoAtuarialConsultas.remuneracao(calculo));
				// For a retiree the line is identification, remuneracao and contribuicaoSegurado,
				// which match VALOR_BENEFICIO and CONTRIBUICAO. An active line also gets the base
				// after remuneracao and the employer share at the end.
				if (ativos) {
					registro.adicionarCampo(ExportacaoAtuarialConsultas.baseContribuicao(calculo));
				}
				registro.adicionarCampo(ExportacaoAtuarialConsultas.contribuicaoSegurado(calculo));
				if (ativos) {
					registro.adicionarCampo(ExportacaoAtuarialConsultas.contribuicaoPatronal(calculo));
				}
				registros.add(registro);
			}
			// For example, a retiree run gives "BB_ATUARIAL_APOSENTADOS_PENSIONISTAS_" followed by
			// the formatted competence and ".csv".
			String nome = (ativos ? "BB_ATUARIAL_ATIVOS_" : "BB_ATUARIAL_APOSENTADOS_PENSIONISTAS_") + ExportacaoAtuarialConsultas.formatarCompetencia(mes, ano) + ".csv";
			arquivo = new Arquivo(nome, ExportacaoAtuarialSisprevUtils.converterParaBytes(registros));
		}
	}

	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.EXPORTACAO_ATUARIAL_BANCO_BRASIL;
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
