/*
 * Runs the MAG financial-data file over the folhaMag fixture and checks the full fixed-width line
 * for its competência. It then checks that a competência without a calculation raises
 * InconsistenciasException, with a message naming that competência. The form helper fills only the
 * MAG part: competência, patrocinadora and órgão.
 */
package es.solbetra.controlador.exportacao.rpc.mag.dadosfinanceiros;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import es.brucutu.model.Arquivo;
import es.common.business.gerenciadortarefas.InconsistenciasException;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.controlador.exportacao.rpc.ExportacaoRpcFormulario;
import es.solbetra.controlador.exportacao.rpc.RpcDeTeste;
import es.solbetra.controlador.exportacao.rpc.mag.ExportacaoRpcMagFormulario;
import es.solbetra.model.SrhCompetenciaModel;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.jupiter.api.Test;

class RpcMagDadosFinanceiroArquivoTest {

	@Test
	void exportaAContribuicaoMagDaCompetencia() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = RpcDeTeste.folhaMag(sessao);
		ExportacaoRpcFormulario formulario = formulario(folha.competencia.getNrMesCompetencia(), folha.competencia.getNrAnoCompetencia());
		try (Conexao conexao = new Conexao(sessao)) {
			Arquivo arquivo = new RpcMagDadosFinanceiroArquivo(conexao, sessao).processar(formulario);
			// The file name embeds today's date as yyyyMMdd, so the expected name is built at run
			// time.
			assertEquals("ARQUIVO RETORNO - Patrocinador - " + new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".txt", arquivo.getNomeArquivo());
			// competência, patrocinador, órgão, matrícula, CPF, tipo de participante, remuneração do mês (agrupador 206), salário de
			// participação, percentuais, contribuições (a do participante patrocinado: 450,00), banco, agência e conta; motivos em branco
			assertEquals(String.format("%04d%02d", folha.competencia.getNrAnoCompetencia(), folha.competencia.getNrMesCompetencia()) + "07" + "012" + "000000000001001"
					+ "52998224725" + "P" + "00900000" + "00000000" + "00000".repeat(3) + "00000000" + "00045000" + "00000000" + "00000000" + "00001" + "0000001234"
					+ "000000000098765" + " ".repeat(200) + System.lineSeparator(), new String(arquivo.getConteudoArquivo()));
			// sem cálculo na competência seguinte
			InconsistenciasException erro = assertThrows(InconsistenciasException.class,
					() -> new RpcMagDadosFinanceiroArquivo(conexao, sessao).processar(formulario(1, folha.competencia.getNrAnoCompetencia() + 1)));
			// The message writes the month as two digits followed by the folha's year plus one.
			assertEquals("Não há participantes do MAG com contribuição na competência 01/" + (folha.competencia.getNrAnoCompetencia() + 1), erro.getMessage());
		}
	}

	/**
	 * Only the MAG part of ExportacaoRpcFormulario is filled. Codes go in as strings and the
	 * exporter zero-pads them.
	 */
	private static ExportacaoRpcFormulario formulario(int mes, int ano) {
		ExportacaoRpcFormulario formulario = new ExportacaoRpcFormulario();
		ExportacaoRpcMagFormulario mag = new ExportacaoRpcMagFormulario();
		mag.setCompetencia(new SrhCompetenciaModel(mes, ano));
		mag.setCodPatrocinadora("7");
		mag.setCodOrgao("12");
		formulario.setMag(mag);
		return formulario;
	}
}
