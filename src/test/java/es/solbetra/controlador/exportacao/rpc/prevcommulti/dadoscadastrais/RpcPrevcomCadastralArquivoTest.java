/*
 * Checks the Prevcom Multi registration export in its error mode. When registration data are
 * missing, processar returns a divergence PDF instead of the data file, and contemErros reports
 * it. The setup puts the servidora in previdência própria with an agreement from RpcDeTeste and
 * switches the participant type to automatic adhesion. The test reads page 1 of the PDF with the
 * com.lowagie text extractor and inspects its lines. It then switches from active servidores to
 * admissions from the competência onward and expects an InconsistenciasException, because nobody
 * qualifies.
 */
package es.solbetra.controlador.exportacao.rpc.prevcommulti.dadoscadastrais;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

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
import es.solbetra.types.TpSimNaoType;

import org.junit.jupiter.api.Test;

class RpcPrevcomCadastralArquivoTest {

	@Test
	void apontaAsDivergenciasCadastraisDosParticipantesAtivos() throws Exception {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		ExportacaoDeTeste.previdenciaPropria(sessao, folha);
		ExportacaoRpcFormulario formulario = new ExportacaoRpcFormulario();
		// The agreement is linked to the RPPS verba, and only active servidores are selected at
		// first.
		formulario.getPrevcomMulti().setIdRpcGenerico(RpcDeTeste.convenioPrevcom(sessao, folha, DadosDeTeste.RPPS));
		formulario.getPrevcomMulti().setServidoresAtivos(true);
		try (Conexao conexao = new Conexao(sessao)) {
			// o tipo de participante passa a ter adesão automática: a servidora, que também tem a solicitação, sai uma vez só
			conexao.beginTransaction();
			// A JPQL bulk update, committed before processar so the exporter reads the new values.
			// It also sets the adhesion date to the admission date and turns off the INSS ceiling
			// check.
			conexao.getEntityManager().createQuery("UPDATE SrhRegimePrevidenciaComplementarGenericoParticipanteModel p SET p.ehDataAdesaoPorMatricula = :nao, p.validarTetoInss = :nao,"
					+ " p.dtIngressoAdesao = :admissao WHERE p.rpcGenerico.idRpcGenerico = :id").setParameter("nao", TpSimNaoType.NAO).setParameter("admissao", DadosDeTeste.ADMISSAO)
					.setParameter("id", formulario.getPrevcomMulti().getIdRpcGenerico()).executeUpdate();
			conexao.commitTransaction();
			// contemErros is read from the same instance after processar, so error state from the
			// run is kept on the object.
			RpcPrevcomCadastralArquivo exportacao = new RpcPrevcomCadastralArquivo(conexao, sessao);
			Arquivo arquivo = exportacao.processar(formulario, sessao.getCodEntidade());
			assertTrue(exportacao.contemErros());
			assertEquals("Erro_Divergencias_cadastrais.pdf", arquivo.getNomeArquivo());
			String texto = new PdfTextExtractor(new PdfReader(arquivo.getConteudoArquivo())).getTextFromPage(1);
			// split with limit -1 keeps trailing empty parts, so parts minus one is the exact
			// number of occurrences; one occurrence gives two parts. The page text is passed as
			// the failure message.
			assertEquals(1, texto.split("Matricula : 1001 - Maria Aparecida Souza", -1).length - 1, texto);
			// o cadastro da servidora não tem endereço nem estado civil; tem CPF, sexo, nascimento e cargo
			assertTrue(texto.contains(" - Campo (Endereço) - Não foi possível identificar o valor.") && texto.contains(" - Campo (Estado Civil)"), texto);
			// Fields that the registration does have must produce no divergence line.
			assertFalse(texto.contains("(C.P.F.)") || texto.contains("(Sexo)") || texto.contains("(Data de Nascimento)") || texto.contains("(Cargo)"), texto);

			// os admitidos a partir da competência escolhida: nenhum
			formulario.getPrevcomMulti().setServidoresAtivos(false);
			// The competência is built year then month from the folha. The servidora was admitted
			// before it, so nobody is admitted from it onward.
			formulario.getPrevcomMulti().setCompetencia(new Competencia(folha.competencia.getNrAnoCompetencia(), folha.competencia.getNrMesCompetencia()));
			assertEquals("Nenhum servidor encontrado, dentro dos paramentros estabelecidos no convênio", assertThrows(InconsistenciasException.class,
					() -> new RpcPrevcomCadastralArquivo(conexao, sessao).processar(formulario, sessao.getCodEntidade())).getMessage());
		}
	}
}
