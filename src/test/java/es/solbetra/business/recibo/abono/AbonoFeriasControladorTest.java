/*
 * Checks that the vacation bonus document is printed only for a vacation that has bonus days. The
 * same parameters first fail with a business error, and then, once diasAbono is set, produce a
 * PDF. The PDF's file name and extracted text are checked.
 */
package es.solbetra.business.recibo.abono;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.model.Arquivo;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.RelatoriosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;

import org.junit.jupiter.api.Test;

class AbonoFeriasControladorTest {

	@Test
	void imprimeOAbonoSomenteDasFeriasComDiasDeAbono() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		SrhFeriasModel ferias = DadosDeTeste.ferias(sessao, folha);
		AbonoFeriasParametrosDaTela parametros = DadosDeTeste.novo(AbonoFeriasParametrosDaTela.class, "idFerias", ferias.getIdFerias(), "matricula",
				DadosDeTeste.MATRICULA, "nome", "Maria", "nomeModeloDocumento", "rptAbonoFerias");
		try (Conexao conexao = new Conexao(sessao)) {
			AbonoFeriasControlador controlador = new AbonoFeriasControlador(new DaoBase(conexao, sessao));
			// The vacation from the test data has no bonus days, so the lookup finds nothing and
			// throws.
			ExceptionBusiness erro = assertThrows(ExceptionBusiness.class, () -> controlador.obterArquivoOuEnviarParaGerenciadorDeTarefas(parametros));
			assertEquals("Nenhuma férias encontrada com os parâmetros informados.", erro.getMessage());

			conexao.beginTransaction();
			// The field is set on the managed entity and committed, so the controller's next
			// lookup sees 10 bonus days.
			DadosDeTeste.campo(conexao.buscar(SrhFeriasModel.class, ferias.getIdFerias()), "diasAbono", 10);
			conexao.commitTransaction();
			Arquivo arquivo = controlador.obterArquivoOuEnviarParaGerenciadorDeTarefas(parametros);
			// Expected file name: a prefix, the matrícula, the upper-case name, the upper-case
			// model name and ".pdf".
			assertEquals("ABONOFERIAS_" + DadosDeTeste.MATRICULA + "_MARIA_RPTABONOFERIAS.pdf", arquivo.getNomeArquivo());
			String texto = RelatoriosDeTeste.textoPdf(arquivo.getConteudoArquivo());
			// The whole extracted text is the failure message, so a mismatch shows what the PDF
			// held.
			assertTrue(texto.contains("ABONO PECUNIÁRIO DE FÉRIAS") && texto.contains("Maria Aparecida Souza") && texto.contains("Dias de abono:10"), texto);
		}
	}
}
