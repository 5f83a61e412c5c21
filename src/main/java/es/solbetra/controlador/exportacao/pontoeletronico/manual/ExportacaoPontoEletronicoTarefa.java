/*
 * Builds one export file per run. A single query selects the entity's eligible public people
 * ordered by matrícula, and an empty result stops the task with an inconsistency message. Each
 * person then becomes one CRLF-terminated line in either the delimited or the fixed-width layout,
 * and the bytes are kept in arquivo for getArquivoTarefa. setSessao must run before
 * executaTarefaGerenciada, because the connection and the entity code come from auxSession.
 */
package es.solbetra.controlador.exportacao.pontoeletronico.manual;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.brucutu.model.Competencia;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatString;
import es.common.business.gerenciadortarefas.InconsistenciasException;
import es.common.business.security.AuxSessionModel;
import es.common.gerenciadordetarefas.TarefaGerenciavelComConexao;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TipoPessoaPublicaType;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * File of the public people in activity in the competence (begun by its last day and without a
 * termination before its first day; retirees and pensioners excluded) for the time-clock system:
 * matrícula, CPF, PIS, name, admission, position and weekly working hours, in the chosen layout.
 */
public class ExportacaoPontoEletronicoTarefa implements TarefaGerenciavelComConexao {
	
	private ExportacaoPontoEletronicoFormulario formulario;
	private AuxSessionModel auxSession;
	/**
	 * Null until executaTarefaGerenciada finishes; a failed run leaves it unset.
	 */
	private Arquivo arquivo;

	public ExportacaoPontoEletronicoTarefa(ExportacaoPontoEletronicoFormulario formulario) {
		this.formulario = formulario;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void executaTarefaGerenciada() {
		Competencia competencia = formulario.getCompetencia();
		List<SrhPessoaPublicaModel> pessoas;
		try (Conexao conexao = new Conexao(auxSession)) {
			ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaModel.class);
			consulta.concatenar(" SELECT pessoaPublica FROM SrhPessoaPublicaModel pessoaPublica ");
			consulta.concatenar(" JOIN FETCH pessoaPublica.pessoaFisica pessoaFisica ");
			consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
			consulta.concatenar(" AND pessoaPublica.tipoPessoaPublica NOT IN (:tiposBeneficiarios) ");
			// Admission is compared with the last day at 23:59, so someone admitted on that last
			// day is included.
			consulta.concatenar(" AND pessoaPublica.dataInicio <= :dataFim ");
			// A termination only excludes the person when it has no reinstatement and falls before
			// the first day at midnight. A termination inside the competence still leaves the
			// person listed.
			consulta.concatenar(" AND NOT EXISTS (SELECT rescisao.idRescisao FROM SrhRescisaoModel rescisao ");
			consulta.concatenar("                 WHERE rescisao.pessoaPublica.idPessoaPublica = pessoaPublica.idPessoaPublica ");
			consulta.concatenar("                 AND rescisao.reintegracaoMatricula IS NULL ");
			consulta.concatenar("                 AND rescisao.dtRescisao < :dataInicio) ");
			consulta.concatenar(" ORDER BY pessoaPublica.matricula ");
			consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
			consulta.adicionarParametro("tiposBeneficiarios", Arrays.asList(TipoPessoaPublicaType.APOSENTADO, TipoPessoaPublicaType.PENSIONISTA));
			consulta.adicionarParametro("dataInicio", TreatDate.ajustaHoraParaZeroHoras(competencia.getPrimeiroDia()));
			consulta.adicionarParametro("dataFim", TreatDate.ajustaHoraPara23e59(competencia.getUltimoDia()));
			pessoas = conexao.buscar(consulta);
			
			if (pessoas.isEmpty()) {
				// Thrown inside the try-with-resources, so the connection is closed before the
				// exception leaves.
				throw new InconsistenciasException("Não há servidores em atividade na competência " + competencia.getMes() + "/" + competencia.getAno() + ".");
			}
			
			StringBuilder conteudo = new StringBuilder();
			boolean csv = TpPontoEletronicoType.CSV.equals(formulario.getTpPontoEletronico());
			if (csv) {
				// The header exists only in the delimited layout.
				conteudo.append("MATRICULA;CPF;PIS;NOME;DATA_ADMISSAO;CARGO;CARGA_HORARIA_SEMANAL\r\n");
			}
			for (SrhPessoaPublicaModel pessoa : pessoas) {
				// CPF and PIS keep only their digits, and a null becomes empty. Both therefore
				// need no ';' cleaning.
				String cpf = pessoa.getPessoaFisica().getCpf() == null ? "" : pessoa.getPessoaFisica().getCpf().replaceAll("\\D", "");
				String pis = pessoa.getPessoaFisica().getNrPisPasep() == null ? "" : pessoa.getPessoaFisica().getNrPisPasep().replaceAll("\\D", "");
				String cargo = pessoa.getCargo() == null ? "" : pessoa.getCargo().getNmCargo();
				BigDecimal cargaSemanal = pessoa.getCargaHoraria() == null ? null : pessoa.getCargaHoraria().getNrCargaSemanal();
				Date admissao = pessoa.getDataInicio();
				if (csv) {
					// Name and cargo go through limpar so that a ';' inside them cannot shift the
					// columns. Weekly hours keep their decimals, with a comma for the point: 40.00
					// becomes "40,00".
					conteudo.append(pessoa.getMatricula()).append(";").append(cpf).append(";").append(pis).append(";")
							.append(limpar(pessoa.getPessoaFisica().getNome())).append(";")
							.append(admissao == null ? "" : TreatDate.formatar(admissao, "dd/MM/yyyy")).append(";")
							.append(limpar(cargo)).append(";")
							.append(cargaSemanal == null ? "" : cargaSemanal.toPlainString().replace('.', ',')).append("\r\n");
				} else {
					// Positional fields use widths 10, 11, 11, 60, 8, 60 and 3, with '0' fill for
					// numbers and space fill for text. Name and cargo lose accents and are
					// uppercased. Weekly hours are rounded half-up to a whole number, so 37.5
					// becomes 38 before the width of 3 is applied.
					conteudo.append(TreatString.ajustaTamanhoAEsquerda(String.valueOf(pessoa.getMatricula()), 10, '0'))
							.append(TreatString.ajustaTamanhoAEsquerda(cpf, 11, '0'))
							.append(TreatString.ajustaTamanhoAEsquerda(pis, 11, '0'))
							.append(TreatString.ajustaTamanhoADireita(TreatString.deleteAccents(pessoa.getPessoaFisica().getNome()).toUpperCase(), 60, ' '))
							.append(admissao == null ? "00000000" : TreatDate.formatar(admissao, "ddMMyyyy"))
							.append(TreatString.ajustaTamanhoADireita(TreatString.deleteAccents(cargo).toUpperCase(), 60, ' '))
							.append(TreatString.ajustaTamanhoAEsquerda(cargaSemanal == null ? "" : cargaSemanal.setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString(), 3, '0'))
							.append("\r\n");
				}
			}
			// The month is given width 2 with fill '0', so month 3 yields "PONTO_ELETRONICO_03_"
			// followed by the year and ".csv" or ".txt".
			String nome = "PONTO_ELETRONICO_" + TreatString.ajustaTamanhoAEsquerda(String.valueOf(competencia.getMes()), 2, '0') + "_" + competencia.getAno() + (csv ? ".csv" : ".txt");
			// The delimited file is encoded in UTF-8 and the positional one in ISO-8859-1.
			arquivo = new Arquivo(nome, conteudo.toString().getBytes(csv ? StandardCharsets.UTF_8 : StandardCharsets.ISO_8859_1));
		}
	}
	
	private String limpar(String valor) {
		// A null becomes empty, and ';' turns into ',' to keep the CSV columns intact.
		return valor == null ? "" : valor.replace(";", ",");
	}

	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.EXPORTACAO_PONTO_ELETRONICO;
	}

	@Override
	public String getParametros() {
		// Reads the form again, so it reflects the competence and layout chosen when the task was
		// created.
		return "Competência: " + formulario.getCompetencia().getMes() + "/" + formulario.getCompetencia().getAno() + "\nLayout: " + formulario.getTpPontoEletronico().getDescricao() + "\n";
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
		auxSession = (AuxSessionModel) sessao;
	}

	@Override
	public void setIdTarefa(Integer idTarefa) {
	}
}
