/*
 * Imports parsed lines as alternative-verba launches one at a time. For each line it builds a
 * MovimentoVerbaAlternativaModelView, resolving the registration and verba numbers to ids, and
 * saves it through MovimentoVerbaAlternativaControlador.gravar. It then either counts the line as
 * saved or records it with its messages. Finally it writes a CRLF text report with the counts and
 * the refused lines into the form, and flags the form when any line was refused.
 */
package es.solbetra.controlador.movimentoverbaalternativa.importacao;

import es.brucutu.front.mensagem.Mensagem;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.business.pessoa.pessoapublica.SrhPessoaPublicaBO;
import es.solbetra.controlador.movimentoverbaalternativa.FormularioMovimentoVerbaAlternativaImportacao;
import es.solbetra.controlador.movimentoverbaalternativa.MovimentoVerbaAlternativaControlador;
import es.solbetra.controlador.movimentoverbaalternativa.MovimentoVerbaAlternativaModelView;
import es.solbetra.model.SrhVerbaAlternativaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpCalculoType;

import java.util.List;

/**
 * Saves each line of the import file as a launch of the screen (same checks and record as a launch
 * typed on it); the lines refused are listed with the reasons in the result.
 */
public class MovimentoVerbaAlternativaGravarRegistros {

	private AuxSessionModel auxSession;

	public MovimentoVerbaAlternativaGravarRegistros(AuxSessionModel auxSession) {
		this.auxSession = auxSession;
	}

	public FormularioMovimentoVerbaAlternativaImportacao gravarRegistros(FormularioMovimentoVerbaAlternativaImportacao formulario, List<MovimentoVerbaAlternativaImportacaoLinha> registros) {
		// One controller serves every line.
		MovimentoVerbaAlternativaControlador controlador = new MovimentoVerbaAlternativaControlador(auxSession);
		StringBuilder inconsistencias = new StringBuilder();
		int gravados = 0;

		for (MovimentoVerbaAlternativaImportacaoLinha registro : registros) {
			MovimentoVerbaAlternativaModelView lancamento = instanciarLancamento(registro);
			MovimentoVerbaAlternativaModelView gravado = controlador.gravar(lancamento);
			// Any warning, not only an error, makes the line count as inconsistent and keeps it
			// out of the saved count.
			if (gravado.getEsMensagens().contemAvisoOuErro()) {
				// Each refused line gives a header such as "Linha 7 -> <line text>", followed by
				// each message indented four spaces.
				inconsistencias.append("Linha ").append(registro.getNumeroDaLinha()).append(" -> ").append(registro.getLinha()).append("\r\n");
				for (Mensagem mensagem : gravado.getEsMensagens().getMensagens()) {
					inconsistencias.append("    ").append(mensagem.getMensagem()).append("\r\n");
				}
			} else {
				gravados++;
			}
		}

		StringBuilder resultado = new StringBuilder();
		resultado.append("Importação de Movimento Código Alternativo\r\n");
		resultado.append("Linhas lidas: ").append(registros.size()).append("\r\n");
		resultado.append("Lançamentos gravados: ").append(gravados).append("\r\n");
		// Derived rather than counted: 10 lines read with 7 saved gives 3.
		resultado.append("Linhas com inconsistência: ").append(registros.size() - gravados).append("\r\n");
		if (inconsistencias.length() > 0) {
			resultado.append("\r\nInconsistências:\r\n").append(inconsistencias);
			// The flag is set only when at least one line was refused.
			formulario.setMostrarInoncistenteNoGerenciadorTarefa(true);
		}
		formulario.setResultado(resultado);
		return formulario;
	}

	/**
	 * The launch of the line, with the registration and the alternative verba found by their
	 * numbers (left empty when not found, for the screen's checks to report).
	 */
	private MovimentoVerbaAlternativaModelView instanciarLancamento(MovimentoVerbaAlternativaImportacaoLinha registro) {
		MovimentoVerbaAlternativaModelView lancamento = new MovimentoVerbaAlternativaModelView();
		lancamento.setNrMes(registro.getMes());
		lancamento.setNrAno(registro.getAno());
		lancamento.setMatricula(registro.getMatricula());
		lancamento.setNrVerbaAlternativa(registro.getNrVerbaAlternativa());
		lancamento.setValor(registro.getValor());
		lancamento.setDataPgto(registro.getDataPagamento());
		// A calculation kind that maps to NAO_ENUMERADO is left null, for the save checks to
		// report.
		TpCalculoType tipoCalculo = TpCalculoType.getType(registro.getTipoCalculo());
		lancamento.setTipoCalculo(TpCalculoType.NAO_ENUMERADO.equals(tipoCalculo) ? null : tipoCalculo);

		// Each line opens and closes its own connection for the two lookups.
		try (Conexao conexao = new Conexao(auxSession)) {
			if (registro.getMatricula() != null) {
				// Without a match, or without a registration number, the id stays null.
				SrhPessoaPublicaModel pessoaPublica = new SrhPessoaPublicaBO(auxSession, conexao).getPessoaPublicaByMatriculaSemRescisaoCompetenciaAnterior(registro.getMatricula());
				if (pessoaPublica != null) {
					lancamento.setIdPessoaPublica(pessoaPublica.getIdPessoaPublica());
				}
			}
			if (registro.getNrVerbaAlternativa() != null) {
				ConsultaComParametros consulta = new ConsultaComParametros(SrhVerbaAlternativaModel.class);
				consulta.concatenar(" SELECT verbaAlternativa FROM SrhVerbaAlternativaModel verbaAlternativa ");
				consulta.concatenar(" JOIN verbaAlternativa.entidade entidade ");
				consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
				consulta.concatenar(" AND verbaAlternativa.nrVerbaAlternativa = :nrVerbaAlternativa ");
				consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
				consulta.adicionarParametro("nrVerbaAlternativa", registro.getNrVerbaAlternativa());
				// Only the first match is used if the entity has several verbas with that number.
				SrhVerbaAlternativaModel verbaAlternativa = conexao.buscarPrimeiroResultado(consulta);
				if (verbaAlternativa != null) {
					lancamento.setIdVerbaAlternativa(verbaAlternativa.getIdVerbaAlternativa());
				}
			}
		}
		return lancamento;
	}
}
