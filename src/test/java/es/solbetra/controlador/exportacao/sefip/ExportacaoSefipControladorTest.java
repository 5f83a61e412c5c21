package es.solbetra.controlador.exportacao.sefip;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.controlador.exportacao.ExportacaoDeTeste;
import es.solbetra.controlador.exportacao.sefip.modelview.ExportacaoSefipEdicaoModelView;
import es.solbetra.controlador.exportacao.sefip.modelview.ExportacaoSefipListagemModelView;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpVerbaType;
import es.solbetra.types.tipocodigo.TpCodigoSistemaType;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

class ExportacaoSefipControladorTest {

	@Test
	void gravaARemessaEGeraOArquivoComOTrabalhadorDoRegimeGeral() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			DadosDeTeste.campo(DadosDeTeste.verba(conexao, sessao, 90010, "Base INSS", TpCalculoType.MENSAL, TpVerbaType.BASE_CALCULO,
					"VlTotalAgrupador(CodAgrupador=" + DadosDeTeste.AGRUPADOR_INSS + ")"), "tipoLancamento", TpCodigoSistemaType.PREVIDENCIA);
			conexao.commitTransaction();
		}
		DadosDeTeste.calcularFolhaMensal(sessao, folha);
		DadosDeTeste.homologar(sessao, folha);

		try (Conexao conexao = new Conexao(sessao)) {
			ExportacaoSefipControlador controlador = new ExportacaoSefipControlador(new DaoBase(conexao, sessao));
			ExportacaoSefipEdicaoModelView edicao = controlador.editar(null);
			assertEquals(sessao.getNrMesCorrente(), edicao.getRemessa().getCompetencia().getMes());
			edicao.getRemessa().getRegistro00().setCodigoDeRecolhimento(115);
			edicao = controlador.gravar(edicao);
			assertTrue(edicao.getEsMensagens().estaVazio(), edicao.getEsMensagens().toString());

			String[] linhas = ExportacaoDeTeste.arquivoDaUltimaTarefa(sessao).split("\r\n");
			System.out.println("ARQUIVO>>\n" + String.join("|\n", linhas));
			assertEquals(4, linhas.length);
			for (String linha : linhas) {
				assertEquals(360, linha.length(), linha);
			}
			assertEquals(List.of("00", "10", "12", "90"), List.of(linhas[0].substring(0, 2), linhas[1].substring(0, 2), linhas[2].substring(0, 2), linhas[3].substring(0, 2)));
			assertEquals(String.format("%04d%02d115", sessao.getNrExercicioCorrente(), sessao.getNrMesCorrente()), linhas[0].substring(286, 295));
			// registro 30: PIS, admissão, nome, matrícula, nascimento, ocorrência, remuneração (base) e desconto do segurado
			assertEquals("12056412547" + "02032020", linhas[2].substring(32, 51));
			assertEquals("30", linhas[2].substring(0, 2));

			ExportacaoSefipListagemModelView listagem = controlador.pesquisar(null);
			assertEquals(1, listagem.getRegistros().size());
			edicao.getRemessa().setIdRemessaSefip(listagem.getRegistros().get(0).getIdRemessaSefip());
			String arquivo = new String(controlador.gerarArquivo(edicao).getArquivo().getConteudoArquivo(), StandardCharsets.ISO_8859_1);
			assertEquals(ExportacaoDeTeste.arquivoDaUltimaTarefa(sessao), arquivo);
		}
	}
}
