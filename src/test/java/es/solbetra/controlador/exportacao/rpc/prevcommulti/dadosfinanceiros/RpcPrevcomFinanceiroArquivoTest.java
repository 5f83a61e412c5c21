/*
 * Builds a payroll with a private pension set-up and a Prevcom convention, calculates the month,
 * then runs the financial-data export for that convention and competência. It checks the generated
 * file name and its single fixed-width record, decoded as Windows-1252, then checks that a
 * competência with no calculation is refused with an InconsistenciasException. Both exports share
 * one Conexao.
 */
package es.solbetra.controlador.exportacao.rpc.prevcommulti.dadosfinanceiros;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import es.brucutu.model.Arquivo;
import es.brucutu.model.Competencia;
import es.common.business.gerenciadortarefas.InconsistenciasException;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.controlador.exportacao.ExportacaoDeTeste;
import es.solbetra.controlador.exportacao.rpc.ExportacaoRpcFormulario;
import es.solbetra.controlador.exportacao.rpc.RpcDeTeste;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.jupiter.api.Test;

class RpcPrevcomFinanceiroArquivoTest {

	@Test
	void exportaOsItensDasVerbasDoConvenioDosParticipantes() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		ExportacaoDeTeste.previdenciaPropria(sessao, folha);
		Integer idConvenio = RpcDeTeste.convenioPrevcom(sessao, folha, DadosDeTeste.RPPS);
		DadosDeTeste.calcularFolhaMensal(sessao, folha);
		ExportacaoRpcFormulario formulario = new ExportacaoRpcFormulario();
		formulario.getPrevcomMulti().setIdRpcGenerico(idConvenio);
		// The competência is copied from the calculated payroll, so the export finds the values
		// the monthly calculation produced.
		formulario.getPrevcomMulti().setCompetencia(new Competencia(folha.competencia.getNrAnoCompetencia(), folha.competencia.getNrMesCompetencia()));
		try (Conexao conexao = new Conexao(sessao)) {
			Arquivo arquivo = new RpcPrevcomFinanceiroArquivo(conexao).processar(formulario, sessao.getCodEntidade());
			// The name ends with the current date formatted as yyyyMMdd, so the expected value is
			// built from new Date() when the assertion runs.
			assertEquals("Prevcom Multi - Dados Financeiros - Prevcom servidores - " + new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".txt", arquivo.getNomeArquivo());
			// cliente, população, matrícula, órgão, U.O., P.V., CPF, competência e referência, rubrica (a verba), nome da rubrica (adesão
			// por matrícula: facultativo), valor (14% de 9000,00), percentual e natureza (básica)
			String competencia = String.format("%04d%02d", folha.competencia.getNrAnoCompetencia(), folha.competencia.getNrMesCompetencia());
			// The value field has 15 digits with two implied decimals: 14% of 9000.00 is 1260.00,
			// written 000000000126000. The rubric name is left-justified and padded to 45
			// characters, the competência is written twice, and the only line ends with the
			// platform line separator.
			assertEquals("C01" + "1" + "00001001" + "12" + "003" + "01" + "52998224725" + competencia + competencia + "022010"
					+ String.format("%-45s", "CONTRIBUICAO PARTICIPANTE FACULTATIVO") + "000000000126000" + "00000" + "B" + System.lineSeparator(),
					new String(arquivo.getConteudoArquivo(), Charset.forName("Windows-1252")));

			// The same formulario is reused with only the competência moved to January of the next
			// year, which has no calculation, so processar throws instead of returning an empty
			// file.
			formulario.getPrevcomMulti().setCompetencia(new Competencia(folha.competencia.getNrAnoCompetencia() + 1, 1));
			assertEquals("Nenhum valor encontrado, dentro dos paramentros estabelecidos no convênio e calculos realizados na competencia",
					assertThrows(InconsistenciasException.class, () -> new RpcPrevcomFinanceiroArquivo(conexao).processar(formulario, sessao.getCodEntidade())).getMessage());
		}
	}
}
