/*
 * Tests the job that rebuilds valores lançados from health-plan movements. The setup creates a
 * copayment movement with no valor lançado and a refund movement whose valor lançado still holds
 * 60.00 against a movement value of 80.00. The test checks the form default and the rejection of a
 * competence before the current one. It then reprocesses and checks the report rows and the stored
 * values. A second run must include and update nothing.
 */
package es.solbetra.controlador.configuracao.reprocessarvalorlancado;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.brucutu.business.MesType;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.RelatoriosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.movimento.SrhMovimentoCoparticipacaoModel;
import es.solbetra.model.movimento.SrhMovimentoReembolsoModel;
import es.solbetra.model.movimento.SrhValorLancadoModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpVerbaType;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

class ReprocessarValorLancadoControladorTest {

	@Test
	void refazOsValoresLancadosPelosMovimentosDePlanoDeSaude() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		Integer idCoparticipacao;
		Integer idValorReembolso;
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			// Both verbas use the VlLancado() formula, and the verba numbers reappear in the
			// report as "number - name".
			SrhVerbaModel coparticipacao = DadosDeTeste.verba(conexao, sessao, 23001, "Coparticipação plano de saúde", TpCalculoType.MENSAL, TpVerbaType.DESCONTO, "VlLancado()");
			SrhVerbaModel reembolso = DadosDeTeste.verba(conexao, sessao, 13001, "Reembolso plano de saúde", TpCalculoType.MENSAL, TpVerbaType.VANTAGEM, "VlLancado()");
			SrhServidorModel servidor = conexao.buscar(SrhServidorModel.class, folha.idServidor);
			SrhPessoaFisicaModel titular = conexao.buscar(SrhPessoaFisicaModel.class, folha.codPessoa);
			// The copayment has no valor lançado, so reprocessing must create one; its id is kept
			// to fetch that new record.
			idCoparticipacao = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhMovimentoCoparticipacaoModel.class, "verba", coparticipacao, "pessoaPublica", servidor,
					"pessoaFisica", titular, "competencia", folha.competencia, "valor", new BigDecimal("150.00"))).getIdMovimentoCoparticipacao();
			// o valor lançado do reembolso ficou com o valor antigo do movimento
			SrhValorLancadoModel antigo = DadosDeTeste.valorLancado(conexao, sessao, folha, 13001, new BigDecimal("60.00"));
			idValorReembolso = antigo.getIdValorLancado();
			DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhMovimentoReembolsoModel.class, "verba", reembolso, "pessoaPublica", servidor, "pessoaFisica", titular,
					"competencia", folha.competencia, "valor", new BigDecimal("80.00"), "valorLancado", antigo));
			conexao.commitTransaction();
		}
		ReprocessarValorLancadoControlador controlador = new ReprocessarValorLancadoControlador(sessao);
		FormularioReprocessarValorLancadoModelView formulario = controlador.carregarTela(null);
		assertEquals(MesType.getType(folha.competencia.getNrMesCompetencia()), formulario.getMesCompetencia());
		// This form is a year earlier than the current competence, with the same month, to trigger
		// the "cannot be before the current one" message.
		FormularioReprocessarValorLancadoModelView passado = new FormularioReprocessarValorLancadoModelView();
		passado.setMesCompetencia(formulario.getMesCompetencia());
		passado.setAnoCompetencia(formulario.getAnoCompetencia() - 1);
		// validarFormulario returns its messages in getEsMensagens; the default form from
		// carregarTela must produce none.
		assertTrue(controlador.validarFormulario(passado).getEsMensagens().toString().contains("Competência informada não pode ser menor que a vigente."));
		assertTrue(controlador.validarFormulario(formulario).getEsMensagens().estaVazio());

		// reprocessar records its report as the latest task, read right after.
		controlador.reprocessar(formulario);
		List<String> linhas = List.of(RelatoriosDeTeste.arquivoDaUltimaTarefa(sessao, StandardCharsets.UTF_8).split("\r\n"));
		// The columns are origin, matrícula, name, verba, old value, new value and outcome. An
		// included row has an empty old value; an updated row shows 60.00 becoming 80.00.
		assertTrue(linhas.containsAll(List.of("Coparticipação;1001;Maria Aparecida Souza;23001 - Coparticipação plano de saúde;;150.00;Incluído",
				"Reembolso;1001;Maria Aparecida Souza;13001 - Reembolso plano de saúde;60.00;80.00;Atualizado")), linhas.toString());
		try (Conexao conexao = new Conexao(sessao)) {
			SrhValorLancadoModel novo = conexao.buscar(SrhMovimentoCoparticipacaoModel.class, idCoparticipacao).getValorLancado();
			// The new valor lançado holds 150 and takes the titular's formatted CPF as its
			// reference; the refund's existing record now holds 80.
			assertEquals(List.of(0, "529.982.247-25", 0), List.of(new BigDecimal("150").compareTo(novo.getValor()), novo.getReferencia(),
					new BigDecimal("80").compareTo(conexao.buscar(SrhValorLancadoModel.class, idValorReembolso).getValor())));
		}
		// de novo: já confere, nada muda
		controlador.reprocessar(formulario);
		String segunda = RelatoriosDeTeste.arquivoDaUltimaTarefa(sessao, StandardCharsets.UTF_8);
		// With everything already matching, both summary counters are 0.
		assertTrue(segunda.contains("Valores lançados incluídos;0\r\nValores lançados atualizados;0"), segunda);
	}
}
