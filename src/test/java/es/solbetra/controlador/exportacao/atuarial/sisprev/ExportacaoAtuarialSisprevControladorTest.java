package es.solbetra.controlador.exportacao.atuarial.sisprev;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.controlador.exportacao.ExportacaoDeTeste;
import es.solbetra.types.TpFormatoReferenciaType;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ExportacaoAtuarialSisprevControladorTest {

	@Test
	void geraOsArquivosDosAtivosDaPrevidenciaPropria() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = ExportacaoDeTeste.folhaPropriaCalculada(sessao);
		ExportacaoDeTeste.orgaoEUnidade(sessao, folha);
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			conexao.getEntityManager().createQuery("UPDATE SrhVerbaModel v SET v.tpFormatoReferencia = :valor WHERE v.entidade.codEntidade = :entidade")
					.setParameter("valor", TpFormatoReferenciaType.VALOR).setParameter("entidade", sessao.getCodEntidade()).executeUpdate();
			conexao.commitTransaction();
		}
		ExportacaoAtuarialSisprevControlador controlador = new ExportacaoAtuarialSisprevControlador(sessao);
		ExportacaoAtuarialSisprevFormulario formulario = controlador.novo();
		assertEquals(folha.competencia.getNrMesCompetencia(), formulario.getMes());
		formulario.setGerarAtivos(true);
		assertTrue(controlador.gerar(formulario).getEsMensagens().estaVazio());
		System.out.println(ExportacaoDeTeste.ultimaTarefa(sessao).getDsErro());
		Map<String, String> arquivos = ExportacaoDeTeste.descompactar(ExportacaoDeTeste.ultimaTarefa(sessao).getArquivo());
		arquivos.forEach((k, v) -> System.out.println("ARQ " + k + "\n" + v));
	}

	@Test
	void validaACompetenciaEOsGrupos() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		ExportacaoAtuarialSisprevFormulario formulario = new ExportacaoAtuarialSisprevFormulario();
		formulario.setMes(13);
		assertEquals(List.of("Ano da Competência inválido", "Mês da Competência inválido", "Tipo de Geração"),
				ExportacaoDeTeste.textos(new ExportacaoAtuarialSisprevControlador(sessao).gerar(formulario).getEsMensagens()));
	}
}
